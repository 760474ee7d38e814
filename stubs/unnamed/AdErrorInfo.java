// Stand-in for the ad SDK's error type (the SDK can't be had here).
package unnamed;

public class AdErrorInfo {
    private final String message;

    public AdErrorInfo(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
