/** One image size a camera can record: its name, format type, size code and pixel dimensions. */
class ChoiceItem {
	String name;
	int type, code, width, height;

	ChoiceItem(String name, int type, int code, int width, int height) {
		this.name = name;
		this.type = type;
		this.code = code;
		this.width = width;
		this.height = height;
	}
}
