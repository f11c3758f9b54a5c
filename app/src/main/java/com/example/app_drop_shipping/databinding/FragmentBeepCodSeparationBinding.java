/*
 * Inflates fragment_beep_cod_separation and finds its three required child views: the etiquette
 * text, the code entry field and the list. It keeps them as fields next to the root. Both inflate
 * overloads end in bind, which is also the entry point for a view that is already inflated. bind
 * throws a NullPointerException naming the first view it cannot find, so a layout change that
 * drops or renames one of these ids fails at that call.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_drop_shipping.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for fragment_beep_cod_separation. It holds the root LinearLayout and three child
 * views that must all be present.
 */
public final class FragmentBeepCodSeparationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView currentEtiquetteValue;

  @NonNull
  public final TextInputEditText editCodSeparation;

  @NonNull
  public final RecyclerView recyclerCodSeparation;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private FragmentBeepCodSeparationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView currentEtiquetteValue, @NonNull TextInputEditText editCodSeparation,
      @NonNull RecyclerView recyclerCodSeparation) {
    this.rootView = rootView;
    this.currentEtiquetteValue = currentEtiquetteValue;
    this.editCodSeparation = editCodSeparation;
    this.recyclerCodSeparation = recyclerCodSeparation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeepCodSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeepCodSeparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind always gets the layout's root
    // rather than the parent. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_beep_cod_separation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeepCodSeparationBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first missing view
    // for the error message.
    missingId: {
      id = R.id.current_etiquette_value;
      MaterialTextView currentEtiquetteValue = ViewBindings.findChildViewById(rootView, id);
      if (currentEtiquetteValue == null) {
        break missingId;
      }

      id = R.id.edit_cod_separation;
      TextInputEditText editCodSeparation = ViewBindings.findChildViewById(rootView, id);
      if (editCodSeparation == null) {
        break missingId;
      }

      id = R.id.recycler_cod_separation;
      RecyclerView recyclerCodSeparation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCodSeparation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBeepCodSeparationBinding((LinearLayout) rootView, currentEtiquetteValue,
          editCodSeparation, recyclerCodSeparation);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
