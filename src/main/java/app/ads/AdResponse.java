package app.ads;

/** An ad response as delivered by the ad request pipeline. */
public final class AdResponse {
}
