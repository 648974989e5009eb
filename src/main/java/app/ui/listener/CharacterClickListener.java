package app.ui.listener;

import app.databinding.RoundedImageBaseBinding2;

import android.view.View;

import com.ralledor.comiforge.R;
import com.ralledor.comiforge.ui.widget.ChooseCharacter;

import java.util.ArrayList;

/**
 * Click handler for ChooseCharacter whose action selects the behavior. Actions 0 to 3 record that
 * index as the selection and redraw the borders; any other action instead loads the third and
 * fourth item URLs into the extra avatar images through Picasso and leaves the selection
 * unchanged.
 */
public final class CharacterClickListener implements View.OnClickListener {
    public final int action;
    public final ChooseCharacter character;

    public CharacterClickListener(ChooseCharacter character, int action) {
        this.action = action;
        this.character = character;
    }

    @Override
    public final void onClick(View v) {
        ChooseCharacter character = this.character;
        switch (action) {
            case 0:
                character.selection = 0;
                break;
            case 1:
                character.selection = 1;
                break;
            case 2:
                character.selection = 2;
                break;
            case 3:
                character.selection = 3;
                break;
            default:
                ArrayList items = character.items;
                RoundedImageBaseBinding2 binding = character.binding;
                // Each image loads only if its index exists: with three items only avatarThree is
                // filled, and with two or fewer nothing is loaded.
                if (items.size() > 2) {
                    com.squareup.picasso.RequestCreator builder = com.squareup.picasso.Picasso.get().load((String) items.get(2));
                    builder.placeholder(R.drawable.ic_comic_title);
                    builder.into(binding.avatarThree, null);
                    if (items.size() > 3) {
                        com.squareup.picasso.RequestCreator builder2 = com.squareup.picasso.Picasso.get().load((String) items.get(3));
                        builder2.placeholder(R.drawable.ic_comic_title);
                        builder2.into(binding.avatarFour, null);
                    }
                }
                // Returns early so updateBorders runs only when the selection changed.
                return;
        }
        character.updateBorders();
    }
}
