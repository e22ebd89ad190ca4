// Stand-in for the support library's permission check (ContextCompat under its short name).
package b.h.c;

import android.content.Context;
import android.os.Process;

public class a_2 {

    /**
     * The check result of the permission for this process: PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
