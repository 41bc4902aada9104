/*
 * Reads the current process name through reflection on the hidden static
 * ActivityThread.currentProcessName; the context and pid arguments are not used.
 */
package app.process

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("PrivateApi")
class ProcessNameProvider : ProcessNameResolver {
    override fun getProcessName(context: Context, pid: Int): String {
        val activityThreadClass = Class.forName("android.app.ActivityThread")
        val getProcessNameMethod = activityThreadClass.getMethod("currentProcessName")
        return getProcessNameMethod.invoke(null) as String
    }
}
