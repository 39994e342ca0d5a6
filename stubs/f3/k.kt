// Stands in for Glide's LifecycleRequestManagerRetriever (package-private in Glide; R8 name f3.k,
// probably): the outer instance that its SupportRequestManagerTreeNode (MediaHelper kind 23, with the
// FragmentManager androidx.fragment.app.j0_2) is made with. Nothing here calls into it.
package f3

interface k
