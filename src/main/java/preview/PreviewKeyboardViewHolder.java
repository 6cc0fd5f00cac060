package preview;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PreviewKeyboardBinding;

/**
 * A row with the live keyboard preview and its apply button.
 */
public final class PreviewKeyboardViewHolder extends RecyclerView.ViewHolder {
    public final PreviewKeyboardBinding binding;

    public PreviewKeyboardViewHolder(PreviewKeyboardBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
