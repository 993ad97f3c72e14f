/*
 * Holds one shared epoch-millisecond timestamp; zero until a dismissal sets it.
 */
package ads.internal;

public final class AdCooldown {
    public static long cooldownUntil = 0;
}
