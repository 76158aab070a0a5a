/*
 * Process-wide Default dispatcher. A single instance is built in the static initializer with a
 * TaskScheduler configured from SchedulerConfig, every block is handed to that scheduler, and
 * close is refused.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DefaultDispatcher extends ExecutorDispatcherBase {
   public static final DefaultDispatcher Default;
   public TaskScheduler executor;

   @Override
   public final void close() {
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      TaskScheduler.dispatchTask(this.executor, block, 6);
   }

   @Override
   public final String toString() {
      return "Dispatchers.Default";
   }

   static {
      int corePoolSize = SchedulerConfig.corePoolSize;
      int maxPoolSize = SchedulerConfig.maxPoolSize;
      long keepAliveTime = SchedulerConfig.keepAliveTime;
      String poolName = SchedulerConfig.poolName;
      DefaultDispatcher dispatcher = new DefaultDispatcher();
      dispatcher.executor = new TaskScheduler(corePoolSize, maxPoolSize, keepAliveTime, poolName);
      // Orders the executor store before Default is published, so a thread that reads Default sees
      // the executor already set.
      VarHandle.storeStoreFence();
      Default = dispatcher;
   }
}
