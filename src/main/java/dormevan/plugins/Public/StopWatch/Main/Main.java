/*
 * A Bukkit plugin that runs a stopwatch from chat commands. StartWatch resets the shared WatchTime
 * and starts a java.util.Timer task that adds 0.01 every 10 ms while WatchRunning is true. Once
 * the flag is false, the task cancels its own timer. WatchTime and StopWatch report the count, and
 * StopWatch and plugin disable clear the flag.
 */
package dormevan.plugins.Public.StopWatch.Main;

import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public Logger log = Bukkit.getLogger();

	@Override
	public void onEnable() {
		log.info("--- StopWatch is being enabled ---");
		// Info
		log.info("-- Info");
		log.info("- Made by stormcoder77");
		log.info("- Plugin type: public");
		log.info("- Date started: 7/7/13");
		log.info("- Requirements: Bukkit 1.6.1");
		log.info("- Built with Bukkit 1.6.1 R0.1 20130703.062218-3");
		// Inits
		log.info("-- Enable Log");
		// Fine-level lines appear only when the logger accepts FINE.
		log.fine("- If you see this onEnable() ran");
		log.fine("- Init process started:");
		log.fine("- Init process ended");
	}

	@Override
	public void onDisable() {
		log.info("--- StopWatch is being disabled ---");
		log.info("-- Disable Log");
		log.info("- If you see this onDisable() ran");
		log.info("- Disable process started");
		// The running task sees this on its next tick and cancels its timer.
		WatchRunning = false;
		log.info("- Disable process ended");
	}
	//---------Vars---------
	volatile double WatchTime = 0;
	volatile boolean WatchRunning = true;
	// Timer of the currently running watch, if any
	Timer watchTimer;

	// ---------Commands---------
	@Override
	public boolean onCommand(CommandSender cmdsender, Command cmd, String label,
			final String[] args) {
		if (cmd.getName().equalsIgnoreCase("StartWatch")) {
			WatchTime = 0;
			// Must be set again after a stop, or the new task cancels itself on its first tick.
			WatchRunning = true;
			cmdsender.sendMessage(ChatColor.GREEN + "Watch started");
			// Stops an earlier task so two tasks never add to WatchTime at once.
			if (watchTimer != null) {
				watchTimer.cancel();
			}
			Timer t = new Timer();
			watchTimer = t;
			// Fixed-delay ticks of 10 ms each add 0.01, so 100 ticks make about one second; late
			// ticks make it lag real time.
			t.schedule(new TimerTask() {
				@Override
				public void run() {
					if (WatchRunning == true) {
						WatchTime += 0.01;
					} else {
						t.cancel();
					}
				}
			}, 0, 10);
		}
		if (cmd.getName().equalsIgnoreCase("WatchTime")) {
			cmdsender.sendMessage(ChatColor.GREEN + "The watch has been running for " + ChatColor.RED + Double.toString(WatchTime) + ChatColor.GREEN + " seconds!");
		}
		if (cmd.getName().equalsIgnoreCase("StopWatch")) {
			cmdsender.sendMessage(ChatColor.GREEN + "The watch has been running for " + ChatColor.RED + Double.toString(WatchTime) + ChatColor.GREEN + " seconds!");
			cmdsender.sendMessage(ChatColor.RED + "Watch stopped");
			// WatchTime keeps its last value until the next StartWatch.
			WatchRunning = false;
		}
		return true;
	}
}
