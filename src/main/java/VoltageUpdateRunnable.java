/**
 * Recomputes the calculator's derived figures from AppState and writes them to the frame's result
 * fields. These are magnification, an optional target, field width, effective aperture, a
 * diffraction figure with a warning colour, distance, near and far limits, and their difference.
 * Magnification is stored on AppState first, and every later figure derives from it. nearLimit and
 * farLimit are also stored on AppState. While guardFlag is zero, infinite or NaN results blank
 * their fields instead of being formatted.
 */
class VoltageUpdateRunnable implements Runnable {
		private double railSecondEnd;
		final LoanCalculatorFrame frame;

        public VoltageUpdateRunnable(LoanCalculatorFrame frame, double railSecondEnd) {
            this.frame = frame;
			this.railSecondEnd = railSecondEnd;
        }

        public void run() {
            int guard=LoanCalculatorFrame.guardFlag;
            // Nothing is computed until a handler exists.
            if (AppState.currentHandler==null) return;
			double difference=0.0;
			// Outside mode 7, the AppState ends give the difference unless guardFlag is non-zero.
			// Mode 7 always uses the rail ends, with the constructor's railSecondEnd.
			if (AppState.mode!=7) {
			difference = AppState.firstEnd - AppState.secondEnd;
			if (guard!=0) difference = AppState.railFirstEnd - railSecondEnd;
			} else {
			difference = AppState.railFirstEnd - railSecondEnd;
			}
			// E.g. difference 20 and step 100 give delta 0.2, so baseMagnification 1 yields
			// magnification 1.2. A step of 0 makes the result infinite or NaN.
			double delta=difference/AppState.step;
			AppState.magnification= AppState.baseMagnification+delta;
			// Negative magnification is clamped to zero, which makes the later divisions by it
			// infinite or NaN.
			if (AppState.magnification < 0.0D) {
				AppState.magnification = 0.0D;
			}
			if (Double.isInfinite(AppState.magnification) ||Double.isNaN(AppState.magnification)) {
				LoanCalculatorFrame.getMagnificationField(frame).setText("");
				if (guard!=0) LoanCalculatorFrame.getMagnificationField(frame).setText(AppState.numberFormat.format(AppState.magnification));
			}
				else LoanCalculatorFrame.getMagnificationField(frame).setText(AppState.numberFormat.format(AppState.magnification));
				// Mode 7 also shows the target, magnification times step, e.g. 1.2 × 100 = 120.
				if (AppState.mode==7) {
					double target=AppState.magnification*AppState.step;
					LoanCalculatorFrame.getTargetField(frame).setText(AppState.numberFormat.format(target));
				}
			    // Slider value divided by magnification, e.g. 36 / 1.2 = 30.
			    double ratio=AppState.sensorSlider.getValue()/AppState.magnification;
			if (Double.isInfinite(ratio) || Double.isInfinite(AppState.magnification) ||Double.isNaN(AppState.magnification)) {
				LoanCalculatorFrame.getFieldWidthField(frame).setText("");
				if (guard!=0) LoanCalculatorFrame.getFieldWidthField(frame).setText(AppState.numberFormat.format(ratio));
			}
				else LoanCalculatorFrame.getFieldWidthField(frame).setText(AppState.numberFormat.format(ratio));
				// E.g. fNumber 8, pupilFactor 1 and magnification 1 give 8 × (1 + 1) = 16.
				double scaled=AppState.fNumber*(AppState.magnification/AppState.pupilFactor+1.0D);
				
				// An infinite magnification would make the product infinite, so the plain f-number
				// is used instead.
				if (Double.isInfinite(AppState.magnification)) scaled=AppState.fNumber;
				
				
			if (Double.isNaN(scaled)) {
				LoanCalculatorFrame.getEffectiveApertureField(frame).setText("");
				if (guard!=0) LoanCalculatorFrame.getEffectiveApertureField(frame).setText(AppState.numberFormat.format(scaled));
			}
				else LoanCalculatorFrame.getEffectiveApertureField(frame).setText(AppState.numberFormat.format(scaled));
			    // 2.44 × 550 / 1000 = 1.342 times scaled, e.g. a scaled value of 16 gives 21.472.
			    double product=2.44D*550D/1000D*scaled;
			    
			if (Double.isNaN(product)) {
				LoanCalculatorFrame.getDiffractionField(frame).setText("");
				if (guard!=0) LoanCalculatorFrame.getDiffractionField(frame).setText(AppState.numberFormat.format(product));
			}
				else LoanCalculatorFrame.getDiffractionField(frame).setText(AppState.numberFormat.format(product));
			// Above the circle of confusion, both diffraction fields turn warnColor unless
			// guardFlag is non-zero.
			if (product>AppState.circleOfConfusion) {
				LoanCalculatorFrame.getDiffractionRatioField(frame).setForeground(AppState.warnColor);
				LoanCalculatorFrame.getDiffractionField(frame).setForeground(AppState.warnColor);
				if (guard!=0) {
					LoanCalculatorFrame.getDiffractionRatioField(frame).setForeground(AppState.normalColor);
					LoanCalculatorFrame.getDiffractionField(frame).setForeground(AppState.normalColor);
				}
			} else {
				LoanCalculatorFrame.getDiffractionRatioField(frame).setForeground(AppState.normalColor);
				LoanCalculatorFrame.getDiffractionField(frame).setForeground(AppState.normalColor);
			}
			    // E.g. step 100 and magnification 1.2 give 100 × (1 + 1/1.2) ≈ 183.3.
			    double stepTotal= AppState.step*(1.0D+1.0D/ AppState.magnification);
			    AppState.nearLimit=(-AppState.fNumber*AppState.circleOfConfusion*(1.0D+ AppState.magnification/AppState.pupilFactor))/( AppState.magnification* AppState.magnification+ AppState.magnification*( AppState.fNumber* AppState.circleOfConfusion/1000D)/ AppState.step)/1000D;
			    double denominator=( AppState.magnification* AppState.magnification)- AppState.magnification*( AppState.fNumber* AppState.circleOfConfusion/1000D)/ AppState.step;
			    // Clamped at zero so a negative denominator cannot flip the far limit's sign. A
			    // zero denominator gives an infinite far limit for a positive numerator.
			    if (denominator<0.0D) denominator=0.0D;
			    AppState.farLimit=( AppState.fNumber* AppState.circleOfConfusion*(1.0D+ AppState.magnification/ AppState.pupilFactor))/denominator/1000D;
			// With guardFlag zero, an infinite distance or an invalid magnification blanks all
			// four fields and stops. Otherwise they are formatted anyway.
			if (Double.isInfinite(stepTotal) || Double.isInfinite(AppState.magnification) ||Double.isNaN(AppState.magnification)) {
				LoanCalculatorFrame.getDistanceField(frame).setText("");
				LoanCalculatorFrame.getNearField(frame).setText("");
				LoanCalculatorFrame.getFarField(frame).setText("");
				LoanCalculatorFrame.getDepthOfFieldField(frame).setText("");
				if (guard==0) return;
			}
				LoanCalculatorFrame.getDistanceField(frame).setText(AppState.numberFormat.format(stepTotal));
				LoanCalculatorFrame.getNearField(frame).setText(AppState.numberFormat.format( AppState.nearLimit));
				LoanCalculatorFrame.getFarField(frame).setText(AppState.numberFormat.format( AppState.farLimit));
				// Depth is the far limit minus the near limit, both as just stored on AppState.
				LoanCalculatorFrame.getDepthOfFieldField(frame).setText(AppState.numberFormat.format( AppState.farLimit- AppState.nearLimit));
        }
    }
