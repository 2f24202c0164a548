/**
 * Runnable that switches the owner's output on and then off, count times, sleeping onDuration and
 * then offDuration seconds. Each duration is converted to milliseconds and truncated, so 0.25 s
 * sleeps 250 ms. An interrupt ends the loop early. The output is set false after the loop either
 * way, and a count of zero or less only does that.
 */
class PulseTask implements Runnable {
    public int count;
    // durations of each phase, in seconds
    public double onDuration;
    public double offDuration;
    final OutputPort owner;

    public PulseTask(final OutputPort owner, final int count, final double ontime,final double offtime) {
        this.owner = owner;
        this.count = count;
        this.onDuration = ontime;
        this.offDuration = offtime;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < this.count; ++i) {
                this.owner.setOutput(true);
                Thread.sleep((long) (this.onDuration * 1000.0));
                this.owner.setOutput(false);
                Thread.sleep((long) (this.offDuration * 1000.0));
            }
        }
        catch (InterruptedException e) {
            // an interrupt ends the pulse sequence early
        }
        this.owner.setOutput(false);
    }
}
