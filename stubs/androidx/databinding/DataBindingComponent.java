// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served): the app's adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
