/*
 * Runs the program as a child JVM through ProgramRun. The test's temporary folder is its working
 * directory, and all its output is captured in out.txt there. The tests then check the exit code,
 * the printed lines and the settings file left behind. settings writes the file the child reads at
 * start. The last test instead starts AppLauncher in this JVM, against a settings path in the
 * folder.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgramRunTest {
	@TempDir
	File dir;

	Process start(String action) throws Exception {
		// Under Maven Surefire the test class path is in surefire.test.class.path, and
		// java.class.path is the fallback.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		String java = System.getProperty("java.home") + "/bin/java";
		return new ProcessBuilder(java, "-cp", classPath, "ProgramRun", action).directory(dir).redirectErrorStream(true)
				.redirectOutput(new File(dir, "out.txt")).start();
	}

	void settings(String... pairs) {
		TestSupport.initState();
		Properties p = new Properties();
		// Arguments alternate key and value, so settings("step", "1") stores step=1.
		for (int i = 0; i < pairs.length; i += 2) {
			p.setProperty(pairs[i], pairs[i + 1]);
		}
		PropertyUtil.storeProperties(p, new File(dir, "focusrail-settings.xml").getPath());
	}

	String output() throws Exception {
		return new String(Files.readAllBytes(new File(dir, "out.txt").toPath()));
	}

	@Test
	void closingTheMainWindowSavesTheSettingsForTheNextStart() throws Exception {
		Process program = start("close");
		assertTrue(program.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, program.exitValue());
		assertTrue(output().contains("main window: true"));
		TestSupport.initState();
		String saved = "focusrail-settings.xml";
		// loadData reads from settingsFile, so it is pointed at the child's saved file for the
		// load and then set back to the bare file name.
		AppState.settingsFile = new File(dir, saved).getPath();
		AppState.loadData();
		AppState.settingsFile = saved;
		assertEquals(2, AppState.mode);
	}

	@Test
	void compactModeRunsTheSeriesThenEnds() throws Exception {
		// A series of two steps of 1 up to 2, with very short durations and no delay, keeps the
		// compact-mode run brief, and no main window is expected.
		settings("showProgressFrame", "1", "stopValue", "2", "step", "1", "duration", "0.05", "interval", "0.05", "delay", "0");
		Process program = start("wait");
		assertTrue(program.waitFor(60, TimeUnit.SECONDS), "the program did not end");
		assertEquals(0, program.exitValue());
		assertTrue(output().contains("main window: false"));
	}

	@Test
	void progressWindowInterruptEndsTheRun() throws Exception {
		// With primaryAmount at 600, only an exit within a minute with code 0 shows that the
		// interrupt click ended the run.
		settings("showProgressFrame", "1", "primaryAmount", "600");
		Process program = start("interrupt");
		assertTrue(program.waitFor(60, TimeUnit.SECONDS), "the run was not interrupted");
		assertEquals(0, program.exitValue());
	}

	@Test
	void startsToTheMainWindowWithTheCalculatorDockedAtItsRightEdge() throws Exception {
		String saved = "focusrail-settings.xml";
		AppState.settingsFile = new File(dir, saved).getPath();
		TestSupport.onEdt(new AppLauncher());
		AppState.settingsFile = saved;
		// The pauses let the calculator window follow the main window's placement and its move.
		// The second check expects it at x = 30 plus the main window's width, and at y = 70.
		Thread.sleep(300);
		TestSupport.onEdt(() -> {
			assertEquals(AppState.simulationFrame.getX() + AppState.simulationFrame.getWidth(), AppState.calculatorFrame.getX());
			assertEquals(AppState.simulationFrame.getY(), AppState.calculatorFrame.getY());
			assertFalse(AppState.simulationFrame.positionField.isEditable());
			assertEquals("10", LoanCalculatorFrame.getSecondField(AppState.calculatorFrame).getText());
			AppState.simulationFrame.setLocation(30, 70);
		});
		Thread.sleep(300);
		TestSupport.onEdt(() -> {
			assertEquals(30 + AppState.simulationFrame.getWidth(), AppState.calculatorFrame.getX());
			assertEquals(70, AppState.calculatorFrame.getY());
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
		// Clearing the static frames keeps later tests in this JVM from reaching the disposed
		// windows.
		AppState.simulationFrame = null;
		AppState.calculatorFrame = null;
	}
}
