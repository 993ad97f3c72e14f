package adclient;

/** Stand-in for the Google Mobile Ads SDK (not served here): the SDK's one set of clients. */
public final class AdClients {
    public static final AdClients instance = new AdClients();
    public final ClientFactory clientFactory = new ClientFactory();
}
