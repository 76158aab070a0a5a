package unnamed;

public final class ActionTask implements Dispatcher2 {
  public ActionTarget target;

  public final byte opcode;

  public ActionTask(byte opcode) {
    this.opcode = opcode;
  }

  /**
   * Opcodes 0 and 4 release the target and return the unit value. Every other opcode returns
   * Boolean.TRUE.
   */
  @Override
  public final Object invoke() {
    byte opcode = this.opcode;
    UnitValue done = UnitValue.INSTANCE;
    ActionTarget target = this.target;
    switch (opcode) {
      case 0:
        ContextUtil.releaseTarget(target);
        return done;
      case 1:
        target.controller.copy(true);
        break;
      case 2:
        target.controller.cut(true);
        break;
      case 3:
        target.controller.paste();
        break;
      case 4:
        ContextUtil.releaseTarget(target);
        return done;
      case 5:
        target.controller.selectAll();
        break;
      case 6:
        target.gate.runner.run(StateMapper.map(target.config.value));
        break;
      // Any other opcode releases the lock when the gate is inactive. Otherwise it dismisses the
      // handler, if there is one.
      default: {
        ActionGate gate = target.gate;
        ActionLock lock = target.lock;
        if (!gate.isActive()) {
          ActionLock.release(lock);
          break;
        }
        ActionHandler2 handler = gate.handler;
        if (handler != null) {
          ((ImeActionRunner) handler).dismiss();
        }
        break;
      }
    }
    return Boolean.TRUE;
  }
}
