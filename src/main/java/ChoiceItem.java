class ChoiceItem {
	String name;
	int type, code, width, height;

	ChoiceItem(String name, int type, int code, int width, int height) {
	}
}
