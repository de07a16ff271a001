// Stand-in for the ad SDK's load error (an ad service is not rebuilt).
package v2;

public final class k_2 {
    public final int code;
    public final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
