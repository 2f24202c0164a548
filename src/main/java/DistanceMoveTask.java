/**
 * Moves the port's current value by a signed distance: uniform acceleration for the ramp time,
 * then top speed, writing a new value about every 100 ms. The moving flag is set at the start and
 * cleared after a normal finish or an interrupt.
 */
class DistanceMoveTask
implements Runnable {
    private double distance;
    final OutputPort handler;

    public DistanceMoveTask(OutputPort handler, double distance) {
        this.handler = handler;
        this.distance = distance;
    }

    /*
     * Accelerates for the ramp duration, then moves at constant speed
     * until the requested distance is covered or the thread is interrupted.
     */
    @Override
    public void run() {
        boolean finished;
        block14 : {
            boolean each;
            double a = 0.0;
            this.handler.setMoving(true);
            double position = this.handler.getCurrentValue();
            // For a positive distance the sign is +1 and for a negative one it is -1, so every
            // offset below points the right way.
            int sign = (int)Math.round(this.distance / Math.abs(this.distance));
            // ta is the acceleration that reaches top speed exactly at the end of the ramp;
            // halfDist is the distance covered in the ramp, e.g. top speed 10 and ramp 2 s give ta
            // 5 and halfDist 10.
            double ta = this.handler.getTopSpeed() / this.handler.getRampTime();
            double halfDist = ta * this.handler.getRampTime() * this.handler.getRampTime() / 2.0;
            double halfPt = position + sign * halfDist;
            double time0 = System.currentTimeMillis();
            double dt;
            finished = false;
            do {
                // Elapsed time comes from the clock, not from counting sleeps, so a late wake-up
                // does not slow the motion.
                dt = (System.currentTimeMillis() - time0) / 1000.0;
                each = false;
                if (dt < this.handler.getRampTime()) {
                    a = position + sign * ta * dt * dt / 2.0;
                } else {
                    each = true;
                }
                if (each) {
                    a = halfPt + sign * (dt - this.handler.getRampTime()) * this.handler.getTopSpeed();
                    // In the example with distance 30, the overshoot check clamps the value to
                    // exactly position + 30 on the first tick after about 4 s, and the loop ends.
                    if (Math.abs(a - position) > Math.abs(this.distance)) {
                        a = position + this.distance;
                        finished = true;
                    }
                    this.handler.setCurrentValue(a);
                } else {
                    if (Math.abs(a - position) > Math.abs(this.distance)) {
                        a = position + this.distance;
                        finished = true;
                    }
                    this.handler.setCurrentValue(a);
                }
                try {
                    Thread.sleep(100L);
                }
                catch (InterruptedException e) {
                    // An interrupt leaves the block early but still reaches setMoving(false).
                    break block14;
                }
            } while (!finished);
        }
        this.handler.setMoving(false);
    }
}
