/*
 * Holds view references for a theme grid cell. They are looked up by id once in the constructor,
 * so binding code can reach them as public fields without repeated searches. It also carries two
 * pixel margins converted from 6dp and 14dp.
 */
package app.themes;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.blue.candy.color.R;

import recycler.BaseViewHolder;
import dimens.DimenUtils;

public final class ThemeItemSecondaryViewHolder extends BaseViewHolder {
    public View rootView;
    public View cardView;
    public ImageView imageView;
    public AppCompatImageView soundSuperThemeIcon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView imagePreviewHint;
    public View imageVip;
    /**
     * Computed once when the holder is created, using DimenUtils.dpToPx.
     */
    public int marginSmall = DimenUtils.dpToPx(6f);
    public int marginLarge = DimenUtils.dpToPx(14f);

    public ThemeItemSecondaryViewHolder(View itemView) {
        super(itemView);
        // rootView is the item view itself, while cardView is its card_view child.
        rootView = itemView;
        // findViewById returns null for any id absent from the layout, so a field can be null
        // without an error here.
        cardView = itemView.findViewById(R.id.card_view);
        imageView = itemView.findViewById(R.id.image_view);
        soundSuperThemeIcon = itemView.findViewById(R.id.sound_super_theme_icon);
        deleteButton = itemView.findViewById(R.id.delete_button_action);
        selectedView = itemView.findViewById(R.id.selected);
        imagePreviewHint = itemView.findViewById(R.id.image_preview_hint);
        imageVip = itemView.findViewById(R.id.image_vip);
        AppCompatImageView btnUpdate = (AppCompatImageView) itemView.findViewById(R.id.btn_update);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
    }
}
