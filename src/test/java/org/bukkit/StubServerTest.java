/*
 * Runs the plugin named in plugin.yml through StubServer, collecting every reply in a list, and
 * checks that the watch's reading grows, holds after a stop, and stays under 0.1 s after
 * onDisable.
 */
package org.bukkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StubServerTest {
	@Test
	public void watchCountsUntilStopped() throws Exception {
		StubServer server = new StubServer();
		List<String> said = new ArrayList<>();
		server.dispatch(said::add, "/startwatch");
		// The pause lets the first time reading come out above zero.
		Thread.sleep(200);
		server.dispatch(said::add, "");
		server.dispatch(said::add, "/WatchTime");
		server.dispatch(said::add, "/StopWatch");
		Thread.sleep(100);
		server.dispatch(said::add, "/WatchTime");
		Thread.sleep(200);
		server.dispatch(said::add, "/WatchTime");
		server.dispatch(said::add, "/StartWatch");
		server.plugin.onDisable();
		Thread.sleep(200);
		server.dispatch(said::add, "/WatchTime");
		assertEquals(8, said.size());
		assertEquals(ChatColor.GREEN + "Watch started", said.get(0));
		assertEquals(ChatColor.GREEN + "The watch has been running for " + ChatColor.RED + time(said.get(1)) + ChatColor.GREEN + " seconds!", said.get(1));
		assertEquals(ChatColor.RED + "Watch stopped", said.get(3));
		assertTrue(time(said.get(1)) > 0);
		assertEquals(time(said.get(4)), time(said.get(5)), 0);
		assertTrue(time(said.get(7)) < 0.1);
	}

	double time(String message) {
		// Drops everything through the last red code and from the next green code on, so "§aThe
		// watch has been running for §c1.5§a seconds!" yields 1.5.
		return Double.parseDouble(message.replaceAll(".*\u00a7c|\u00a7a.*", ""));
	}
}
