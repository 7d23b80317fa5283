// Stand-in for the androidx data binding runtime (no registry here serves it): the component type
// handed to bindings; no layout here uses binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
