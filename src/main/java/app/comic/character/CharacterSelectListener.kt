package app.comic.character

/**
 * The character screen as its picture rows keep it (CharacterViewHolder); a row casts it back to
 * CharacterSelectFragment to store the choice in the view model.
 */
interface CharacterSelectListener
