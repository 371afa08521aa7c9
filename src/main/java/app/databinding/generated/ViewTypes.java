package app.databinding.generated;

/**
 * Binding variable ids (the BR of the bindings that LayoutDataBinderMapper maps; keys 0-5 of its
 * InnerBrLookup, in the generated order: _all, then by name).
 */
public class ViewTypes {
  public static final int _all = 0;

  public static final int indexedText = 1;

  public static final int item = 2;

  public static final int model = 3;

  public static final int text = 4;

  public static final int viewModel = 5;
}
