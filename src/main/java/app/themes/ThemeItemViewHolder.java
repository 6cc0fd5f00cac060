/*
 * Holds view references for a theme cell, found by id once in the constructor and exposed as
 * public fields for binding code. The card_view child becomes rootView, and the progress bar is
 * kept as a field.
 */
package app.themes;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.blue.candy.color.R;

import recycler.BaseViewHolder;

public final class ThemeItemViewHolder extends BaseViewHolder {
    public View rootView;
    public ImageView imageView;
    public AppCompatImageView soundSuperThemeIcon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView imagePreviewHint;
    public View imageVip;
    public ProgressBar progressBar;

    public ThemeItemViewHolder(View itemView) {
        super(itemView);
        // Unlike the secondary holder, rootView here is the card_view child and not itemView; it
        // is null if the layout has no card_view.
        rootView = itemView.findViewById(R.id.card_view);
        imageView = itemView.findViewById(R.id.image_view);
        soundSuperThemeIcon = itemView.findViewById(R.id.sound_super_theme_icon);
        deleteButton = itemView.findViewById(R.id.delete_button_action);
        selectedView = itemView.findViewById(R.id.selected);
        imagePreviewHint = itemView.findViewById(R.id.image_preview_hint);
        imageVip = itemView.findViewById(R.id.image_vip);
        AppCompatImageView btnUpdate = (AppCompatImageView) itemView.findViewById(R.id.btn_update);
        // findViewById returns null when the layout lacks this id, so the field may be null.
        progressBar = itemView.findViewById(R.id.progress);
    }

}
