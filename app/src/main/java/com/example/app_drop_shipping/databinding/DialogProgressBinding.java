/*
 * Binds dialog_progress, a RelativeLayout root holding a single Lottie animation view. inflate
 * builds the tree and hands it to bind. bind finds imageview_progress_lottie below the root and
 * keeps it in a final field. Nothing here configures or starts the animation.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.app_drop_shipping.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view from the Lottie library that plays animations. The binding only stores the reference
   * found in bind.
   */
  @NonNull
  public final LottieAnimationView imageviewProgressLottie;

  private DialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView imageviewProgressLottie) {
    this.rootView = rootView;
    this.imageviewProgressLottie = imageviewProgressLottie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageview_progress_lottie;
      LottieAnimationView imageviewProgressLottie = ViewBindings.findChildViewById(rootView, id);
      // If the animation view is absent, control jumps to the error path with id still set to its
      // ID.
      if (imageviewProgressLottie == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogProgressBinding((RelativeLayout) rootView, imageviewProgressLottie);
    }
    // The message ends in id/imageview_progress_lottie, the only ID this binding can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
