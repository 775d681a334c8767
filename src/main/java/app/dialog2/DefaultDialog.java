/*
 * Declares no members of its own, so it behaves exactly as MakeViewModel.
 */
package app.dialog2;

public final class DefaultDialog extends MakeViewModel {
}
