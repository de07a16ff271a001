// Stand-in for the ad SDK's ad request (an ad service is not rebuilt).
package v2;

public class f_2 {
    public final s6.c_2 builder;

    public f_2(s6.c_2 builder) {
        this.builder = builder;
    }
}
