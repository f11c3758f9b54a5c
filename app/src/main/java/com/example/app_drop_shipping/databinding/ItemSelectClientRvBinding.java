/*
 * Wraps the layout of one client row in the client-selection list: address, corporate name, tax
 * id, fantasy name, an indicator image and the card itself. inflate builds the card and calls
 * bind. bind checks each child by id and throws a NullPointerException naming the first missing
 * one. Otherwise it returns a binding in which the root doubles as cardViewClient.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_drop_shipping.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSelectClientRvBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final MaterialCardView cardViewClient;

  @NonNull
  public final MaterialTextView clientCorporateName;

  @NonNull
  public final MaterialTextView clientCpfCnpj;

  @NonNull
  public final MaterialTextView clientNameFantasy;

  @NonNull
  public final AppCompatImageView indicator;

  private ItemSelectClientRvBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView address, @NonNull MaterialCardView cardViewClient,
      @NonNull MaterialTextView clientCorporateName, @NonNull MaterialTextView clientCpfCnpj,
      @NonNull MaterialTextView clientNameFantasy, @NonNull AppCompatImageView indicator) {
    this.rootView = rootView;
    this.address = address;
    this.cardViewClient = cardViewClient;
    this.clientCorporateName = clientCorporateName;
    this.clientCpfCnpj = clientCpfCnpj;
    this.clientNameFantasy = clientNameFantasy;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectClientRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectClientRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is attached afterwards if requested, which fails
    // with NullPointerException when the parent is null.
    View root = inflater.inflate(R.layout.item_select_client_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectClientRvBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block reports the exact view
    // that was not found.
    missingId: {
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // cardViewClient is the root itself, obtained by cast rather than lookup. A root of another
      // type throws ClassCastException here, after the address check has already passed.
      MaterialCardView cardViewClient = (MaterialCardView) rootView;

      // The remaining lookups go in the order corporate name, tax id, fantasy name, indicator. The
      // first null among them decides the reported id.
      id = R.id.client_corporate_name;
      MaterialTextView clientCorporateName = ViewBindings.findChildViewById(rootView, id);
      if (clientCorporateName == null) {
        break missingId;
      }

      id = R.id.client_cpf_cnpj;
      MaterialTextView clientCpfCnpj = ViewBindings.findChildViewById(rootView, id);
      if (clientCpfCnpj == null) {
        break missingId;
      }

      id = R.id.client_name_fantasy;
      MaterialTextView clientNameFantasy = ViewBindings.findChildViewById(rootView, id);
      if (clientNameFantasy == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is stored both as rootView and as cardViewClient, so both fields refer to one
      // view.
      return new ItemSelectClientRvBinding((MaterialCardView) rootView, address, cardViewClient,
          clientCorporateName, clientCpfCnpj, clientNameFantasy, indicator);
    }
    // Builds the error text from the resource name of the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
