package app.components;

import app.inject.ValueProvider;

import java.util.LinkedHashSet;
import java.util.Set;

/** A lazily built set: providers wait in pendingProviders until values exists. */
public final class ProviderSet {

    public final Set<ValueProvider> pendingProviders = new LinkedHashSet<>();
    public volatile Set<Object> values;
}
