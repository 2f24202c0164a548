class VoltageUpdateRunnable implements Runnable {
		private double offset;
		final LoanCalculatorFrame frame;

        public VoltageUpdateRunnable(LoanCalculatorFrame frame, double offset) {
            this.frame = frame;
			this.offset = offset;
        }

        public void run() {
            int guard=LoanCalculatorFrame.guardFlag;
            if (AppState.currentHandler==null) return;
			double difference=0.0;
			if (AppState.mode!=7) {
			difference = AppState.upperBound - AppState.lowerBound;
			if (guard!=0) difference = AppState.reference - offset;
			} else {
			difference = AppState.reference - offset;
			}
			double delta=difference/AppState.step;
			AppState.currentValue= AppState.baseValue+delta;
			if (AppState.currentValue < 0.0D) {
				AppState.currentValue = 0.0D;
			}
			if (Double.isInfinite(AppState.currentValue) ||Double.isNaN(AppState.currentValue)) {
				LoanCalculatorFrame.getSecondaryField(frame).setText("");
				if (guard!=0) LoanCalculatorFrame.getSecondaryField(frame).setText(AppState.numberFormat.format(AppState.currentValue));
			}
				else LoanCalculatorFrame.getSecondaryField(frame).setText(AppState.numberFormat.format(AppState.currentValue));
				if (AppState.mode==7) {
					double target=AppState.currentValue*AppState.step;
					LoanCalculatorFrame.getTargetField(frame).setText(AppState.numberFormat.format(target));
				}
			    double ratio=AppState.collector.getValue()/AppState.currentValue;
			if (Double.isInfinite(ratio) || Double.isInfinite(AppState.currentValue) ||Double.isNaN(AppState.currentValue)) {
				LoanCalculatorFrame.getExtraField(frame).setText("");
				if (guard!=0) LoanCalculatorFrame.getExtraField(frame).setText(AppState.numberFormat.format(ratio));
			}
				else LoanCalculatorFrame.getExtraField(frame).setText(AppState.numberFormat.format(ratio));
				double scaled=AppState.vcc*(AppState.currentValue/AppState.factor+1.0D);
				
				if (Double.isInfinite(AppState.currentValue)) scaled=AppState.vcc;
				
				
			if (Double.isNaN(scaled)) {
				LoanCalculatorFrame.getQField(frame).setText("");
				if (guard!=0) LoanCalculatorFrame.getQField(frame).setText(AppState.numberFormat.format(scaled));
			}
				else LoanCalculatorFrame.getQField(frame).setText(AppState.numberFormat.format(scaled));
			    double product=2.44D*550D/1000D*scaled;
			    
			if (Double.isNaN(product)) {
				LoanCalculatorFrame.getNField(frame).setText("");
				if (guard!=0) LoanCalculatorFrame.getNField(frame).setText(AppState.numberFormat.format(product));
			}
				else LoanCalculatorFrame.getNField(frame).setText(AppState.numberFormat.format(product));
			if (product>AppState.limit) {
				LoanCalculatorFrame.getKField(frame).setForeground(AppState.warnColor);
				LoanCalculatorFrame.getNField(frame).setForeground(AppState.warnColor);
				if (guard!=0) {
					LoanCalculatorFrame.getKField(frame).setForeground(AppState.normalColor);
					LoanCalculatorFrame.getNField(frame).setForeground(AppState.normalColor);
				}
			} else {
				LoanCalculatorFrame.getKField(frame).setForeground(AppState.normalColor);
				LoanCalculatorFrame.getNField(frame).setForeground(AppState.normalColor);
			}
			    double stepTotal= AppState.step*(1.0D+1.0D/ AppState.currentValue);
			    AppState.slopeA=(-AppState.vcc*AppState.limit*(1.0D+ AppState.currentValue/AppState.factor))/( AppState.currentValue* AppState.currentValue+ AppState.currentValue*( AppState.vcc* AppState.limit/1000D)/ AppState.step)/1000D;
			    double denominator=( AppState.currentValue* AppState.currentValue)- AppState.currentValue*( AppState.vcc* AppState.limit/1000D)/ AppState.step;
			    if (denominator<0.0D) denominator=0.0D;
			    AppState.slopeB=( AppState.vcc* AppState.limit*(1.0D+ AppState.currentValue/ AppState.factor))/denominator/1000D;
			if (Double.isInfinite(stepTotal) || Double.isInfinite(AppState.currentValue) ||Double.isNaN(AppState.currentValue)) {
				LoanCalculatorFrame.getRbField(frame).setText("");
				LoanCalculatorFrame.getHbField(frame).setText("");
				LoanCalculatorFrame.getKbField(frame).setText("");
				LoanCalculatorFrame.getNbField(frame).setText("");
				if (guard==0) return;
			}
				LoanCalculatorFrame.getRbField(frame).setText(AppState.numberFormat.format(stepTotal));
				LoanCalculatorFrame.getHbField(frame).setText(AppState.numberFormat.format( AppState.slopeA));
				LoanCalculatorFrame.getKbField(frame).setText(AppState.numberFormat.format( AppState.slopeB));
				LoanCalculatorFrame.getNbField(frame).setText(AppState.numberFormat.format( AppState.slopeB- AppState.slopeA));
        }
    }
