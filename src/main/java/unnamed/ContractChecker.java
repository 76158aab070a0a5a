package unnamed;

/**
 * Checks spec tables against the System UI class loader; a table is supported when every entry
 * verifies.
 */
public final class ContractChecker {
    public final HookTarget target;

    public ContractChecker(ClassLoader classLoader) {
        target = new HookTarget(classLoader);
    }

    public final boolean supports(String[]... contracts) {
        try {
            for (String[] contract : contracts) {
                ComposeHelpers.registerHookSpecs(target, contract);
            }
            return true;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return false;
        }
    }
}
