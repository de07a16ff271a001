// Stand-in for Picasso's identity request transformer (not served here): leaves requests as they are.
package transform;

/**
 * Empty, unlike Picasso's, which returns each request unchanged.
 */
public final class IdentityRequestTransformer {
}
