class DistanceMoveTask
implements Runnable {
    private double distance = 0.0;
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
            int sign = (int)Math.round(this.distance / Math.abs(this.distance));
            double ta = this.handler.getAcceleration() / this.handler.getDuration();
            double halfDist = ta * this.handler.getDuration() * this.handler.getDuration() / 2.0;
            double halfPt = position + (double)sign * halfDist;
            double time0 = System.currentTimeMillis();
            double dt = 0.0;
            finished = false;
            do {
                dt = ((double)System.currentTimeMillis() - time0) / 1000.0;
                each = false;
                if (dt < this.handler.getDuration()) {
                    a = position + (double)sign * ta * dt * dt / 2.0;
                } else {
                    each = true;
                }
                if (each) {
                    a = halfPt + (double)sign * (dt - this.handler.getDuration()) * this.handler.getAcceleration();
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
                    break block14;
                }
            } while (!finished);
        }
        this.handler.setMoving(false);
    }
}
