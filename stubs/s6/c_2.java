// Stand-in for the ad SDK's ad request builder (an ad service is not rebuilt).
package s6;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
