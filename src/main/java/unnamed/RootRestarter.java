/*
 * Restarts the Android SystemUI by running a root shell script through su and turns the outcome
 * into a user-facing message. An empty string means success. Any other return value is a message
 * explaining the failure, timeout or interruption.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RootRestarter {
    public static final AtomicBoolean restarting = new AtomicBoolean(false);
    public static final String rootTimeoutMessage = "root 授权或执行超时，请检查 KernelSU。";
    public static final String interruptedMessage = "操作被中断，请确认状态栏是否已重载。";

    public static final String restartSystemUi() {
        // This message stays as the result when su cannot be started, for example after
        // IOException or SecurityException.
        String consoleErrorResult = "无法调用 su，请确认已安装 root 管理器，并允许本应用申请 root。";
        String timeoutResult = rootTimeoutMessage;
        try {
            // The script exits 10 if not running as uid 0, 11 if no SystemUI pid is found, and 12
            // if nothing was killed. It skips non-numeric pids and pids whose first cmdline entry
            // differs, and prints a marker only on success.
            final String script = "if [ \"$(id -u)\" != 0 ]; then exit 10; fi; pids=$(/system/bin/pidof com.android.systemui); [ -n \"$pids\" ] || exit 11; killed=0; for pid in $pids; do case \"$pid\" in ''|*[!0-9]*) continue;; esac; name=$(/system/bin/tr '\\000' '\\n' < /proc/$pid/cmdline | /system/bin/head -n 1); [ \"$name\" = com.android.systemui ] || continue; kill -9 \"$pid\" && killed=1; done; [ \"$killed\" = 1 ] || exit 12; printf 'CIRCULAR_RESTART_SENT\\n'";
            // Merging stderr into stdout lets the marker check read a single stream.
            Process process = new ProcessBuilder("su", "-c", script)
                    .redirectErrorStream(true)
                    .start();
            // The wait is capped at 30 seconds. On timeout the finally block sets the timeout
            // message even if destroying the process throws.
            if (process.waitFor(30, TimeUnit.SECONDS)) {
                final int exitCode = process.exitValue();
                // Only bytes already available are read, capped at 1024.
                byte[] output = process.getInputStream().readNBytes(Math.min(1024, process.getInputStream().available()));
                String consoleOutput = new String(output, StandardCharsets.UTF_8);
                // Success needs both exit 0 and the marker, so exit 0 without the marker, or exit
                // 10, falls through to the generic root message.
                if (exitCode == 0 && StringUtils.contains(consoleOutput, "CIRCULAR_RESTART_SENT")) {
                    consoleErrorResult = "";
                } else if (exitCode == 11) {
                    consoleErrorResult = "未找到 SystemUI 进程，未执行重启。";
                } else if (exitCode == 12) {
                    consoleErrorResult = "未能重启 SystemUI，请检查 root 权限。";
                } else {
                    consoleErrorResult = "未获得 root 权限或执行失败，请在 KernelSU 授权本应用后重试。";
                }
            } else {
                try {
                    process.destroyForcibly();
                } finally {
                    consoleErrorResult = timeoutResult;
                }
            }
            // The process is killed if still alive, then its streams are closed, ignoring close
            // errors.
            if (process.isAlive()) {
                process.destroyForcibly();
            }
            try {
                process.getInputStream().close();
                process.getErrorStream().close();
                process.getOutputStream().close();
            } catch (IOException e ) {}
        } catch ( SecurityException|IOException e) {
            // su 不存在、未安装或未被允许时，按未获取 root 处理。
        } catch (InterruptedException e) {
            // 恢复中断状态并返回中断提示。
            Thread.currentThread().interrupt();
            // The interrupt flag is restored before the interrupted message is returned.
            consoleErrorResult = interruptedMessage;
        }
        return consoleErrorResult;
    }
}
