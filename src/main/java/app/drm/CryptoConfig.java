package app.drm;

/** Crypto settings of a DRM session. */
public final class CryptoConfig {
}
