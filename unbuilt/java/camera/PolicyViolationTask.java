/*
 * Wraps two untyped values and a kind selector in one Runnable so it can defer either of two
 * unrelated actions, chosen when run executes. The constructor only stores the fields, and the
 * kind decides how first and second are cast.
 */
package camera;

import android.util.Log;

import impl.CaptureCallback;
import impl.CaptureResult;
import strictmode.Violation;

public final class PolicyViolationTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public PolicyViolationTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Kind 0 delivers a capture result to a callback; any other kind logs and rethrows a strict-mode violation.
    @Override
    public final void run() {
        int i = kind;
        Object obj = second;
        Object obj2 = first;

        switch (i) {
            case 0:
                ((CaptureCallback) obj2).onCaptureCompleted((CaptureResult) obj);
                break;
            default:
                // In this branch first holds the name that appears in the log message and second
                // holds the violation.
                String name = (String) obj2;
                Violation violation = (Violation) obj;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, violation);
                // Violation is thrown without a throws clause, so it is unchecked; run ends
                // abruptly and the violation reaches whatever thread executes this task.
                throw violation;
        }
    }
}
