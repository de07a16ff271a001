// Stand-in for Picasso's RequestTransformer constants (not served here).
package imaging;

import transform.IdentityRequestTransformer;

public final class RequestTransformers {
    public static final IdentityRequestTransformer IDENTITY = new IdentityRequestTransformer();
}
