package adclient;

/** Stand-in for the Google Mobile Ads SDK (not served here): makes the clients that load ads. */
public final class ClientFactory {
}
