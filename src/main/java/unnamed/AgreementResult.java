/*
 * Receives whether the user agreed; AgreementResultHandler stores the answer.
 */
package unnamed;

public interface AgreementResult {
    void onResult(boolean agreed);
}
