package adinternals;

/** Stand-in for the Google Mobile Ads SDK (not served here): creates mediation adapters; this one has none. */
public final class AdapterCreator {
}
