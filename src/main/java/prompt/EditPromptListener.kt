package prompt

/** Hears a request to edit the prompt of the scene of this order. */
interface EditPromptListener {
    fun onEditPromptRequested(promptIndex: Int, prompt: String)
}
