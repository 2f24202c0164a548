/**
 * Runnable that, when run, sets the same text on both the frame's previous and next buttons.
 */
class TextUpdater implements Runnable
{
    private String text;
    final SimulationFrame owner;

    public TextUpdater(SimulationFrame owner, String text)
    {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run()
    {
        owner.getPrevButton().setText(text);
        owner.getNextButton().setText(text);
    }
}
