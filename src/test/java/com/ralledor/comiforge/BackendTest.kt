package com.ralledor.comiforge

import java.io.File
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.server.ComicStubServer

/** A test class's own stub backend on a new store, started before its tests, with the app pointed at it. */
abstract class BackendTest {
    companion object {
        lateinit var server: ComicStubServer
        lateinit var store: File

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            store = Files.createTempDirectory("comiforge-store").toFile()
            server = ComicStubServer.start(0, store)
            System.setProperty("comiforge.api.url", server.baseUrl())
            System.setProperty("comiforge.firebase.url", server.firebaseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
