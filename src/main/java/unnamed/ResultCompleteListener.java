/*
 * One completion listener class serves several unrelated callers, selected by an integer kind,
 * with result holding whatever object that kind expects. Kinds 0 to 3 reply to a Flutter Result
 * with true on success, or with a per-operation error code and the task's exception message. Kind
 * 4 finishes an AuthManager, 5 and 6 forward the task to a TaskRelay's delegate, 7 counts down a
 * latch and 8 resets a FirebaseComponentHolder. Any other kind cancels a ScheduledFuture. Every
 * branch casts result without checking, so the constructor used must match the kind, or the cast
 * throws ClassCastException when the task completes.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

/**
 * CompletionListener that reports task results.
 */
public final class ResultCompleteListener implements CompletionListener {
    /**
     * Fixed at construction; it alone selects the branch in onComplete.
     */
    private final int kind;

    public final Object result;

    @Override
    public final void onComplete(ListenableTask task) {
        int kind = this.kind;
        // Sent as the success reply by kinds 0 to 3.
        Object successReply = true;

        switch (kind) {
            // Kinds 0 to 3 come from PhenotypePlugin's register, commitConfig,
            // setExternalExperimentIds and setFlagOverride calls, in that order.
            case 0:
                Result result = (Result) this.result;

                if (task.isSuccessful()) {
                    result.success(successReply);
                } else {
                    // When the task did not succeed, its exception is read directly and never
                    // checked for null.
                    result.error("Phenotype.register", task.getException().getMessage(), "");
                }
                break;
            case 1:
                Object commitResult = this.result;

                if (task.isSuccessful()) {
                    ((Result)commitResult).success(successReply);
                } else {
                    ((Result)commitResult).error("Phenotype.commit", task.getException().getMessage(), "");
                }
                break;
            case 2:
                Object experimentIdsResult = this.result;

                if (task.isSuccessful()) {
                    ((Result)experimentIdsResult).success(successReply);
                } else {
                    ((Result)experimentIdsResult).error("Phenotype.setExternalExperimentIds", task.getException().getMessage(), "");
                }
                break;
            case 3:
                Object flagOverrideResult = this.result;
                // Report success, or the exception message if the setFlagOverride failed.
                if (task.isSuccessful()) {
                    ((Result)flagOverrideResult).success(successReply);
                } else {
                    ((Result)flagOverrideResult).error("Phenotype.setFlagOverride", task.getException().getMessage(), "");
                }
                break;
            case 4:
                AuthManager authManager = (AuthManager) this.result;

                if (task.isSuccessful()) {
                    authManager.finishWithSuccess(null);

                } else {

                  // Only a fixed message is sent; the task's exception is not passed on.
                  authManager.finishWithError("status", "Failed to signout.");

                }
                break;
            case 5:
                Object obj2 = this.result;

                ((TaskRelay) obj2).delegate.onTaskComplete(task);
                break;
            case 6:
                Object obj6 = this.result;

                ((TaskRelay) obj6).delegate.onTaskComplete(task);
                break;
            case 7:
                Object obj7 = this.result;

                CountDownLatch countDownLatch = (CountDownLatch) obj7;
                final Object instanceIdState = FirebaseInstanceId.tokens;
                // Counted down whatever the outcome, so waiters are released on failure as well as
                // success.
                countDownLatch.countDown();
                break;
            case 8:
                Object obj8 = this.result;

                FirebaseComponentHolder firebaseComponentHolder = (FirebaseComponentHolder) obj8;

                // Reset on every completion, successful or not.
                firebaseComponentHolder.resetResult();
                break;
            // cancel(false) does not interrupt a run that is already in progress; this branch
            // pairs with the ScheduledFuture constructor.
            default:
                ((ScheduledFuture)this.result).cancel(false);
        }
    }

    public ResultCompleteListener(MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.result = result;
    }
    public ResultCompleteListener(CountDownLatch result, int kind) {
        this.kind = kind;
        this.result = result;
    }
    public ResultCompleteListener(FirebaseComponentHolder result, int kind, byte[] firstMarker, byte[] secondMarker) {
        this.kind = kind;
        this.result = result;
    }

    public ResultCompleteListener(AuthManager authManager, int kind) {
        this.kind = kind;
        this.result = authManager;
    }
    public ResultCompleteListener(TaskRelay result, int kind) {
        this.kind = kind;
        this.result = result;
    }
    public ResultCompleteListener(ScheduledFuture scheduledFuture, int kind) {


        this.kind = kind;


        this.result = scheduledFuture;
    }
}
