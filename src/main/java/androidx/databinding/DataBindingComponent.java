package androidx.databinding;

/**
 * Written by hand: the data-binding compiler generates this interface in every app that
 * uses data binding (it lists the binding adapters that need an instance). This app declares no
 * instance adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
