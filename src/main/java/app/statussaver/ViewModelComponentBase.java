package app.statussaver;

import components.ComponentMarker;
import factories.ViewModelFactory;

/**
 * Exposes the view-model provider map. ViewModelComponent supplies its single entry.
 */
public abstract class ViewModelComponentBase implements ViewModelFactory.ProvidersEntryPoint, ComponentMarker {
}
