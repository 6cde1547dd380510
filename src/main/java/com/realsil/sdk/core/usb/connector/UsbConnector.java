/*
 * Keeps one Android USB connection and moves request packets out and reply frames in over bulk,
 * interrupt or control transfers. connect2 gets the UsbManager, registers an attach/detach
 * receiver and finds and claims the device's bulk and interrupt endpoints. It then starts an ATT
 * writer thread, a command writer thread, a thread pool for write requests, and a listener on the
 * bulk or interrupt in endpoint, plus a control poller when only interrupt in exists. Each writer
 * takes one packet from its queue, writes it, then waits on a lock condition until the receive
 * path parses a matching reply or a timeout passes, so each writer has at most one packet awaiting
 * a reply. Received frames are checked against their length byte and routed by type and opcode to
 * the pending packet's parser or to the listeners. disconnect stops the threads, releases the
 * interfaces, closes the connection and drops every listener.
 */
package com.realsil.sdk.core.usb.connector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Build;

import com.realsil.sdk.core.usb.packet.command.callback.CommandCallback;
import com.realsil.sdk.core.usb.packet.command.callback.PayloadListener;
import com.realsil.sdk.core.usb.packet.command.request.NotifyRequest;
import com.realsil.sdk.core.usb.packet.command.request.ReportRequest;
import com.realsil.sdk.core.usb.packet.command.request.RequestData;
import com.realsil.sdk.core.usb.packet.command.request.RequestPacket;
import com.realsil.sdk.core.usb.packet.command.request.WriteRequest;
import com.realsil.sdk.core.usb.packet.gatt.callback.ErrorCallback;
import com.realsil.sdk.core.usb.packet.gatt.response.GattResponse;
import com.realsil.sdk.core.usb.packet.gatt.response.NotifyResponse;
import com.realsil.sdk.core.usb.packet.listener.StateListener;
import com.realsil.sdk.core.usb.connector.util.HexUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One shared instance per process, so every caller works on the same connection, queues, threads
 * and listener lists.
 */
@SuppressWarnings("unused")
public class UsbConnector {

    /**
     * Added to the receiver's intent filter beside the attach and detach actions.
     */
    private static final String ACTION_USB_PERMISSION = "com.realsil.android.ACTION_REQUEST_USB_PERMISSION";
    private static volatile UsbConnector instance;
    private UsbManager usbManager;
    private Context context = null;
    private UsbDevice usbDevice;
    /**
     * Guards the ATT writer's take, write and wait cycle; the writer holds it except while parked
     * in await.
     */
    private final ReentrantLock attLock = new ReentrantLock();
    /**
     * Same role as attLock for the command writer thread.
     */
    private final ReentrantLock commandLock = new ReentrantLock();
    /**
     * Signalled by the receive path once a reply for the current ATT request has been handled.
     */
    private final Condition attResponseCondition = attLock.newCondition();
    private final Condition commandCompletedCondition = commandLock.newCondition();
    /**
     * Set by setupDevice2 to the interface owning each endpoint, or null when the device has none;
     * these are the interfaces claimed on connect and released on disconnect.
     */
    private UsbInterface bulkInInterface;
    private UsbInterface bulkOutInterface;
    private UsbInterface interruptInInterface;
    private UsbInterface interruptOutInterface;
    /**
     * The out pair decides where packets are written and the in pair decides which listener runs;
     * a missing endpoint stays null.
     */
    private UsbEndpoint bulkInEndpoint;
    private UsbEndpoint bulkOutEndpoint;
    private UsbEndpoint interruptInEndpoint;
    private UsbEndpoint interruptOutEndpoint;
    private UsbDeviceConnection connection;
    /**
     * The ATT request whose write last completed; the reply parsers deliver to it. It is set by
     * the endpoint listener on a write completion or after a successful control write.
     */
    private RequestPacket currentAttRequest;
    /**
     * The command whose write last completed, matched against incoming completion frames by its
     * expected opcode.
     */
    private GattResponse currentCommand;
    private ThreadPoolExecutor executor;
    private CopyOnWriteArrayList<Object> pendingObjects;
    private CopyOnWriteArrayList<PayloadListener> attListeners;
    private CopyOnWriteArrayList<StateListener> statusListeners;
    /**
     * Created on connect and set to null on disconnect, so sendRequest reports false while they
     * are null.
     */
    private LinkedBlockingQueue<RequestPacket> attQueue;
    private LinkedBlockingQueue<GattResponse> commandQueue;
    /**
     * -1 lets the writers prefer bulk out, then interrupt out, then control; 2 or 3 pins bulk or
     * interrupt, and any other value means control.
     */
    private int selectedEndpointType = -1;
    private Thread attThread;
    private Thread commandThread;
    private ControlListenerThread controlThread;
    private EndpointListenerThread endpointThread;
    /**
     * Set once a NotifyResponse completes with status 0; read by sendRequest on caller threads,
     * hence volatile.
     */
    private volatile boolean dataTransferEnabled = false;
    /**
     * Set the device, then claim interfaces, initialize required endpoints and open connection.
     *
     * @return 0 on success, otherwise a negative error code
     */
    private int setUsbDevice2(UsbDevice device) {
        int errCode;

        LogFormat.format("Init Usb Connector", "call setUsbDevice()");
        if (device != null) {
            usbDevice = device;

            // The field is set before setup because setupDevice2 reads usbDevice; on failure,
            // claims and the connection are undone and the field is cleared so a later connect2
            // retries the first-time setup path.
            errCode = setupDevice2();
            if (errCode != 0) {
                releaseInterfaces();
                closeConnection();
                usbDevice = null;
            }
        } else {
            LogFormat.format("Init Usb Connector", "set usb device failed, params can not be null");
            // A null device returns -100 and leaves every field unchanged.
            return -100;
        }
        return errCode;
    }

    private UsbConnector() {
    }

    public static UsbConnector getInstance() {
        // The unlocked test skips the monitor once the instance exists; the second test inside the
        // block stops two racing first callers from each creating one.
        if (instance == null) {
            synchronized (UsbConnector.class) {
                if (instance == null) {
                    instance = new UsbConnector();
                }
            }
        }
        return instance;
    }

    /*
     * 该广播主要负责接收设备Attach和Detach事件
     */
    private BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Attach only tells the status listeners true; it does not open anything, so the
            // caller must call connect2 itself.
            if (Objects.equals(intent.getAction(), UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                LogFormat.format("Running Tips", "device has attached");
                notifyConnectionStatus(true);
            } else if (Objects.equals(intent.getAction(), UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                UsbDevice detached = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A detach for another device is ignored when both the detached and the connected
                // device are known; if either is null the connector disconnects anyway.
                if (detached != null && usbDevice != null && !detached.equals(usbDevice)) {
                    return;
                }
                LogFormat.format("Running Tips", "device has detached, need to re-establish connection");
                // Listeners hear false before disconnect runs, because disconnect ends with
                // releaseCallbacks, which drops the status listeners.
                notifyConnectionStatus(false);

                disconnect();
            }
        }
    };

    /**
     * Get the usb manager and register the usb receiver.
     *
     * @return 0 on success, otherwise a negative error code
     */
    private int initConnector2(Context context) {
        LogFormat.format("Init Usb Connector", "call initConnector()");
        if (context != null) {
            // The application context is stored so the process-wide singleton and its registered
            // receiver hold no activity context.
            this.context = context.getApplicationContext();
            usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);

            if (usbManager == null) {
                LogFormat.format("Init Usb Connector", "can not get usbManager");
                return -101;
            } else {
                // connect2 calls this only while usbManager is null, and disconnect leaves
                // usbManager set, so later connects reuse it and do not register the receiver
                // again.
                registerUsbReceiver();
            }
        } else {
            LogFormat.format("Init Usb Connector", "context parameter can not be null");
            return -100;
        }

        return 0;
    }

    /**
     * Connect to the usb device and start the writer and listener threads.
     *
     * @return 0 on success, otherwise a negative error code
     */
    public synchronized int connect2(Context context, UsbDevice usbDevice) {
        int errCode = 0;

        if (context != null && usbDevice != null) {
            // Manager and receiver are set up once; any failure here is reported as -106 rather
            // than the inner code.
            if (usbManager == null) {
                errCode = initConnector2(context);
                if (errCode == 0) {
                    LogFormat.format("Init Usb Connector", "init usb Connector success");
                } else {
                    LogFormat.format("Call Connect", "connect failed, init usb connector failed");
                    return -106;
                }
            }

            if (this.usbDevice == null) {
                // First device since start or since the last disconnect: full setup, with any
                // setup failure reported as -106.
                errCode = setUsbDevice2(usbDevice);
                if (errCode == 0) {
                    LogFormat.format("Init Usb Connector", "setup usb device success");
                } else {
                    LogFormat.format("Call Connect", "connect failed, setup usb device failed");
                    return -106;
                }
            } else if (usbDevice.getInterfaceCount() != this.usbDevice.getInterfaceCount()) {
                disconnect();

                errCode = setUsbDevice2(usbDevice);
                if (errCode == 0) {
                    LogFormat.format("Init Usb Connector", "reset usb device success");
                } else {
                    LogFormat.format("Call Connect", "connect failed, reset usb device failed");
                    // Unlike the first-time path, a reset failure returns setupDevice2's own code,
                    // such as -104 or -108.
                    return errCode;
                }
            } else {
                LogFormat.format("Init Usb Connector", "call connect(), set usb device is same");
                return 0;
            }

            // Setup only demands an in endpoint, so the out endpoint is checked here; with none,
            // the setup is rolled back and -105 returned before any thread starts.
            if (this.bulkOutEndpoint != null || this.interruptOutEndpoint != null) {
                startAttThread();
            } else {
                releaseInterfaces();
                closeConnection();
                usbDevice = null;
                return -105;
            }
            createExecutor();
            startCommandThread();

            // Bulk in is preferred: with it only the bulk listener runs; with only interrupt in,
            // the interrupt listener runs and the control poller reads as well.
            if (bulkInEndpoint != null || interruptInEndpoint != null) {
                if (bulkInEndpoint != null) {
                    startEndpointThread(2);
                } else {
                    startEndpointThread(3);
                    startControlThread();
                }
            } else {
                return -105;
            }
        } else {
            LogFormat.format("Call Connect", "connect failed, input parameter cannot be empty");
            return -100;
        }

        // Both setup paths return on a nonzero code, so a full connect that reaches here returns
        // 0.
        return errCode;
    }

    /**
     * Stop all threads, release the interfaces, close the connection and clear the callbacks.
     */
    public synchronized void disconnect() {
        LogFormat.format("Running Tips", "call disConnect()");
        // Writers and the executor stop first so no new write starts; the two listener stops only
        // clear flags, so those loops end at their next check.
        stopAttThread();
        shutdownExecutor();
        stopCommandThread();
        stopEndpointThread();
        stopControlThread();
        // Clearing usbDevice makes the next connect2 take the first-time setup path.
        usbDevice = null;
        currentAttRequest = null;
        currentCommand = null;

        // Reset so a NotifyResponse sent after reconnecting is queued again instead of being
        // answered with onRetry.
        dataTransferEnabled = false;
        // Interfaces go before the connection because releaseInterfaces needs the open connection
        // and returns early once it is null.
        releaseInterfaces();
        closeConnection();
        // Status listeners are dropped too, so callers must add them again after every disconnect,
        // including one started by a detach.
        releaseCallbacks();
    }

    /**
     * Queue an att request or a usb command.
     *
     * @return result
     */
    public synchronized boolean sendRequest(BasePacket request) {
        if (request == null) {
            LogFormat.format("Running Tips", "send request failed, request can not be null");
            return false;
        }

        // RequestPacket goes to the ATT queue and GattResponse to the command queue; any other
        // BasePacket is not queued and still reports true.
        if (request instanceof RequestPacket) {
            if (attQueue != null) {
                // offer on the unbounded queue returns at once; the ATT writer sends requests
                // later, in arrival order, one per reply or timeout.
                return attQueue.offer((RequestPacket) request);
            } else {
                LogFormat.format("Running Tips", "send request failed, connection has not been established");
                return false;
            }
        } else if (request instanceof GattResponse) {
            if (commandQueue != null) {
                // Once a NotifyResponse has completed with status 0, a repeat is not sent: its
                // ErrorCallback gets onRetry and the call reports true.
                if (request instanceof NotifyResponse && dataTransferEnabled) {
                    ErrorCallback callback = ((NotifyResponse) request).getCallback();
                    if (callback != null) {
                        callback.onRetry();
                    }
                    LogFormat.format("Running Tips", "data transfer is enable, no need call again");
                    return true;
                }
                return commandQueue.offer((GattResponse) request);
            } else {
                LogFormat.format("Running Tips", "send request failed, connection has not been established");
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Write the command on the executor.
     */
    public synchronized void sendWriteCommand(WriteRequest request) {
        if (request == null) {
            LogFormat.format("Send Write Command", "send command failed, argus can not be null");
            return;
        }

        // WriteRequests skip both queues and the reply wait; each runs on a pool thread, so
        // several can be in flight, but the synchronized write methods set up their transfers one
        // after another.
        if (executor != null) {
            SendTask task = new SendTask(request);
            executor.execute(task);
        } else {
            LogFormat.format("Send Write Command", "send command failed, connection has not been established");
        }
    }

    public void addStatusListener(StateListener callback) {
        if (callback == null) {
            LogFormat.format("Running Tips", "onUsbDeviceStatusChangeCallback parameter can not be null");
            return;
        }

        // The list is created on the first add; a listener already present is not added a second
        // time.
        if (statusListeners == null) {
            statusListeners = new CopyOnWriteArrayList<>();
            statusListeners.add(callback);
        } else if (!statusListeners.contains(callback)) {
            statusListeners.add(callback);
        }
    }

    public void removeStatusListener(StateListener callback) {
        // Does nothing while no list exists, such as after disconnect.
        if (statusListeners != null) {
            statusListeners.remove(callback);
        }
    }

    private void releaseCallbacks() {
        // Each list is set to null rather than only emptied, so the notify methods return early
        // until a listener is added again.
        if (pendingObjects != null) {
            pendingObjects.clear();
            pendingObjects = null;
        }
        if (attListeners != null) {
            attListeners.clear();
            attListeners = null;
        }
        if (statusListeners != null) {
            statusListeners.clear();
            statusListeners = null;
        }
    }

    private void registerUsbReceiver() {
        // Registered on the stored application context, so initConnector2 must have set context
        // first.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(usbReceiver, filter);
    }

    /**
     * Release the claimed interfaces.
     */
    private void releaseInterfaces() {
        // Releasing needs the open connection, so nothing is done when it is null; each field is
        // cleared once released.
        if (connection == null) {
            return;
        }

        if (bulkInInterface != null) {
            connection.releaseInterface(bulkInInterface);
            bulkInInterface = null;
        }

        if (bulkOutInterface != null) {
            connection.releaseInterface(bulkOutInterface);
            bulkOutInterface = null;
        }

        if (interruptInInterface != null) {
            connection.releaseInterface(interruptInInterface);
            interruptInInterface = null;
        }

        if (interruptOutInterface != null) {
            connection.releaseInterface(interruptOutInterface);
            interruptOutInterface = null;
        }
    }

    private void closeConnection() {
        // Closing also ends any pending requestWait in the endpoint listener.
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    private void createExecutor() {
        if (executor == null) {
            /**
             * 构造任务阻塞队列对象
             * 用于缓存线程池中待执行的任务队列，可以设置该阻塞队列的大小
             * 但这将使线程池在任务多时无法再为任务分配空间，无法进行扩容。
             */
            LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<>();
            // Ten core and ten maximum threads on an unbounded queue: extra tasks wait in the
            // queue instead of adding threads, and AbortPolicy rejects only after shutdown. The
            // 1000 ms keep-alive applies to threads above the core size, of which there are none.
            executor = new ThreadPoolExecutor(10, 10, 1000, TimeUnit.MILLISECONDS, blockingQueue, new ThreadPoolExecutor.AbortPolicy());
        }
    }

    private void startControlThread() {
        if (controlThread == null) {
            // The flag is set before start so a stop from an earlier connection does not end the
            // new loop at once.
            controlRunning = true;
            controlThread = new ControlListenerThread();
            controlThread.start();
        }
    }

    private void startCommandThread() {
        // The queue must exist before the thread starts, because run takes from commandQueue
        // straight away.
        if (commandQueue == null) {
            commandQueue = new LinkedBlockingQueue<>();
        }
        if (commandThread == null) {
            commandThread = new CommandWriterThread();
            commandThread.start();
        }
    }

    private void startAttThread() {
        // Same order as the command thread: queue first, then the writer that takes from it.
        if (attQueue == null) {
            attQueue = new LinkedBlockingQueue<>();
        }

        if (attThread == null) {
            attThread = new AttWriterThread();
            attThread.start();
        }
    }

    private volatile boolean controlRunning = true;
    private volatile boolean endpointRunning = true;

    private void startEndpointThread(int type) {
        if (endpointThread == null) {
            // Reset to true for the same reason as controlRunning before a new thread starts.
            endpointRunning = true;
            endpointThread = new EndpointListenerThread(type);
            endpointThread.start();
        }
    }

    private void stopControlThread() {
        // Only clears the flag and drops the reference; the thread is not interrupted and leaves
        // its loop after the current control transfer returns.
        if (controlThread != null) {
            controlRunning = false;
            controlThread = null;
        }
    }

    private void stopCommandThread() {
        if (commandThread != null) {
            // interrupt ends the writer through the InterruptedException from take or await; the
            // queue is then emptied and nulled so sendRequest reports false until the next
            // connect.
            commandThread.interrupt();
            commandThread = null;
        }
        if (commandQueue != null) {
            commandQueue.clear();
            commandQueue = null;
        }
    }

    private void stopEndpointThread() {
        // The listener stays blocked in requestWait until a request completes or the connection
        // closes, then sees the cleared flag.
        if (endpointThread != null) {
            endpointRunning = false;
            endpointThread = null;
        }
    }

    private void stopAttThread() {
        // Same sequence as stopCommandThread, applied to the ATT writer and its queue.
        if (attThread != null) {
            attThread.interrupt();
            attThread = null;
        }

        if (attQueue != null) {
            attQueue.clear();
            attQueue = null;
        }
    }

    private void shutdownExecutor() {
        // shutdown lets already queued SendTasks run but accepts no new ones; nulling the field
        // makes sendWriteCommand log instead of execute.
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * Pass the att pdu to the att listeners.
     *
     * @param payload
     */
    private void notifyAttListeners(byte[] payload) {
        // The whole frame, header included, goes to each payload listener.
        if (attListeners == null) {
            return;
        }

        for (PayloadListener callback : attListeners) {
            callback.onPayload(payload);
        }
    }

    /**
     * 链接状态回调，用对应Usb Event回调的方式.
     *
     * @param isAttach
     */
    private void notifyConnectionStatus(boolean isAttach) {
        // Called from the receiver with true on attach and false on detach.
        if (statusListeners == null) {
            return;
        }

        for (StateListener callback : statusListeners) {
            callback.onStateChanged(isAttach);
        }
    }

    /**
     * 收到notification数据之后,通过listener通知调用者
     *
     * @param payload
     */
    private void notifyAttNotification(byte[] payload) {
        if (statusListeners == null) {
            return;
        }

        // The shortest usable notification is 5 bytes: type, length, opcode and a two-byte handle.
        if (payload.length < 5) {
            return;
        }

        ByteBuffer buffer = ByteBuffer.wrap(payload);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The handle is the little-endian short at bytes 3 and 4; example: bytes 0x2A 0x00 give
        // handle 0x002A.
        short handle = buffer.getShort(3);
        // value starts at offset 5
        int length = (buffer.get(1) & 0xFF) - 1 - 2;
        // Value length is the length byte minus the opcode byte and the two handle bytes. Example:
        // length byte 8 gives 8 - 1 - 2 = 5 value bytes at offsets 5 to 9, which needs at least 10
        // bytes; a shorter payload or a length byte below 3 drops the notification.
        if (length < 0 || length > payload.length - 5) {
            return;
        }
        byte[] data = new byte[length];
        System.arraycopy(payload, 5, data, 0, data.length);

        for (StateListener callback : statusListeners) {
            callback.onData(handle, data);
        }
    }

    /**
     * Dispatch the att pdu by its opcode.
     *
     * @param payload
     */
    private void dispatchAttPdu(byte[] payload) {
        // Byte 2 is the opcode, after the type and length bytes, so a frame under 3 bytes cannot
        // be routed.
        if (payload.length < 3) {
            return;
        }
        byte opcode = payload[2];
        // Only cases 1, 3, 11 and 19 can release the ATT writer; frames with other opcodes leave
        // it waiting for a reply or its timeout.
        switch (opcode) {
            case 1:
                handleAttPdu(payload);
                break;
            case 3:
            case 11:
            case 19:
                handleAttResponse(payload);
                break;
            case 27:
                notifyAttNotification(payload);
                break;
            case 29:
                notifyAttListeners(payload);
                break;
            default:
                break;
        }
    }

    private void handleAttPdu(byte[] payload) {
        // Needs 7 bytes: type, length, opcode, one parameter byte, a little-endian handle at
        // offsets 4 and 5, and status at offset 6.
        if (payload.length < 7) {
            return;
        }

        if (currentAttRequest != null) {
            ByteBuffer buffer = ByteBuffer.wrap(payload);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // skip type(1B), pdu length(1B)
            byte opcode = payload[2];
            byte anotherParam = buffer.get(3);
            short handle = buffer.getShort(4);
            byte status = buffer.get(6);

            // The handler gets the parsed fields, then the writer is released for the next
            // request, whatever the status.
            if (currentAttRequest.getHandler() != null) {
                currentAttRequest.getHandler().onResult(opcode, anotherParam, handle, status);
            }
            notifyNextAttRequest();
        } else {
            LogFormat.format("Running Tips", "parse error att pdu failed, Internal status exception");
        }
    }

    private void handleAttResponse(byte[] payload) {
        // Only a reply that fits the current request releases the writer: 11 for a ReportRequest,
        // 19 for a NotifyRequest. Opcode 3, or a reply of the wrong kind, is ignored, so the
        // writer keeps waiting up to 30 seconds.
        if (currentAttRequest != null) {
            // skip type(1B), pdu length(1B)
            byte opcode = payload[2];

            if (currentAttRequest instanceof ReportRequest) {
                if (opcode == 11) {
                    LogFormat.format("ReadAttributeRequest", "has received server response");
                    currentAttRequest.parseResponse(payload);
                    notifyNextAttRequest();
                }
            } else if (currentAttRequest instanceof NotifyRequest
                    && opcode == 19) {
                LogFormat.format("WriteAttributeRequest", "has received server response");
                currentAttRequest.parseResponse(payload);
                notifyNextAttRequest();
            }
        } else {
            LogFormat.format("Running Tips", "parse received att pdu failed, Internal status exception");
        }
    }

    private void handleCommandPdu(byte[] payload) {
        // Frames of type 4 and 5 end here; byte 2 selects a completion (14) or a connection event
        // (-1, which is 0xFF read as a signed byte).
        if (payload.length < 3) {
            return;
        }
        byte opcode = payload[2];

        switch (opcode) {
            case 14:
                handleCommandCompletion(payload);
                break;
            case -1:
                handleConnectionEvent(payload);
                break;
            default:
                break;
        }
    }

    private void handleCommandCompletion(byte[] payload) {
        // Needs 8 bytes so the two-byte opcode at offsets 5 and 6 and the status byte at 7 can be
        // read.
        if (payload.length < 8) {
            return;
        }

        if (currentCommand != null) {
            ByteBuffer buffer = ByteBuffer.wrap(payload);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // command opcode at offset 5
            short opcode = buffer.getShort(5);
            // A completion whose little-endian opcode differs from the current command's expected
            // one is ignored, leaving the writer waiting. Example: bytes 0x03 0x0C at offsets 5
            // and 6 read as 0x0C03.
            if (opcode == currentCommand.getExpectedOpcode()) {
                LogFormat.format(currentCommand.getClass().getSimpleName(), "has received usb command completed event");
                if (currentCommand instanceof NotifyResponse) {
                    // status at offset 7
                    byte status = buffer.get(7);
                    // Only status 0 on a NotifyResponse turns on dataTransferEnabled, which makes
                    // sendRequest answer later NotifyResponses with onRetry until disconnect.
                    if (status == 0x00) {
                        dataTransferEnabled = true;
                    }
                }
                // The response is parsed before the writer is signalled, so it is handled before
                // the next command goes out.
                currentCommand.parseResponse(payload);
                notifyNextCommand();
            }
        } else {
            LogFormat.format("Running Tips", "parse usb cmd failed, Internal status exception");
        }
    }

    private void handleConnectionEvent(byte[] payload) {
        if (payload.length < 5) {
            return;
        }
        // The sub-event code is byte 4; values other than 34 and 35 are ignored.
        byte subEvent = payload[4];

        switch (subEvent) {
            case 34:
                if (statusListeners != null) {
                    for (StateListener callback : statusListeners) {
                        callback.onEnabled(true);
                    }
                }
                break;
            case 35:
                // Queued ATT requests with command 16 to 19 are dropped, and the writer is
                // signalled so it stops waiting on the one in flight, before listeners hear
                // onEnabled(false).
                removePendingAttRequests();
                notifyNextAttRequest();
                if (statusListeners != null) {
                    for (StateListener callback : statusListeners) {
                        callback.onEnabled(false);
                    }
                }
                break;
        }
    }

    /**
     * Remove the queued att requests whose command is 16 to 19, keeping the others.
     */
    private void removePendingAttRequests() {
        if (attQueue != null && attQueue.size() > 0) {
            // A new queue is filled with the kept requests in their original order and swapped in,
            // instead of removing in place.
            LinkedBlockingQueue<RequestPacket> queue = new LinkedBlockingQueue<>();

            for (RequestPacket request : attQueue) {
                switch (request.command) {
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                        break;
                    default:
                        queue.add(request);
                        break;
                }
            }

            attQueue = queue;
        }
    }

    /**
     * Signal the command writer thread that the current command has completed.
     */
    private void notifyNextCommand() {
        // tryLock does not wait: it works while the writer is parked in await, which gives up
        // commandLock, and fails while the writer holds it during take or a write, where only a
        // log line is written. Not waiting also keeps the receive path, running inside the
        // synchronized onDataReceived, from blocking on a lock whose holder may be waiting for
        // that monitor in writeToEndpoint.
        if (commandLock.tryLock()) {
            try {
                // Wakes the single command writer parked in await.
                commandCompletedCondition.signal();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                commandLock.unlock();
            }
        } else {
            LogFormat.format("Running Tips", "notify send next usb command failed, try lock failed");
        }
    }

    /**
     * Signal the att writer thread that the current att request has finished.
     */
    private void notifyNextAttRequest() {
        // Same tryLock rule as notifyNextCommand, applied to attLock and the ATT writer.
        if (attLock.tryLock()) {
            try {
                attResponseCondition.signal();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                attLock.unlock();
            }
        } else {
            LogFormat.format("Running Tips", "notify send next att request failed, try lock failed");
        }
    }

    /**
     * 本方法用于处理接收到的raw data
     *
     * @param buffer
     */
    private synchronized void onDataReceived(byte[] buffer, int type) {
        // Runs under the connector's monitor, like the write methods and connect2. Listeners get
        // the raw bytes first, unchecked; for bulk and interrupt reads this is the whole 255-byte
        // buffer, trailing zeros included.
        notifyRawData(buffer, type);
        String endpointTypeName = endpointTypeName(type);
        byte opcode = buffer[0];
        // Frame length is the length byte plus the two header bytes. Example: buffer[1] = 0x05
        // gives 7, so the first 7 bytes of a 255-byte read are copied; a one-byte buffer gives -1
        // and a length past the bytes received marks the data unverified.
        int length = buffer.length >= 2 ? (buffer[1] & 0xFF) + 2 : -1;
        if (PacketUtil.isValidType(opcode) && length > 0 && length <= buffer.length) {
            byte[] target = new byte[length];
            System.arraycopy(buffer, 0, target, 0, length);
            LogFormat.format("Running Tips", "receive data (" + endpointTypeName + " in, Verified, len = " + target.length + "): "
                    + HexUtils.toHexString(target));

            // Types 4 and 5 go to the command path and 16 to 19 to the ATT path; any other type
            // that passes the check is only logged.
            switch (opcode) {
                case 4:
                case 5:
                    handleCommandPdu(target);
                    break;
                case 16:
                case 17:
                case 18:
                case 19:
                    dispatchAttPdu(target);
                    break;
                default:
                    break;
            }
        } else {
            LogFormat.format("Running Tips", "receive data (" + endpointTypeName + " in, Unverified, len = " + buffer.length + "): "
                    + HexUtils.toHexString(buffer));
        }
    }

    /**
     * 尝试设置usb连接设备，并设置对应的内部属性
     */
    private int setupDevice2() {
        LogFormat.format("Init Usb Connector", "call setupDevice() ...");
        int errCode = 0;

        // Checks run in order: no manager gives -101, no device -103, no permission -104.
        if (usbManager == null) {
            LogFormat.format("Init Usb Connector", "setup failed, can not get usbManager");
            errCode = -101;
            return errCode;
        }

        if (usbDevice == null) {
            LogFormat.format("Init Usb Connector", "setup failed, can not found specified usb device");
            errCode = -103;
            return errCode;
        }

        // Without permission, -104 is returned and no field changes; permission must be granted
        // before connect2.
        if (!usbManager.hasPermission(usbDevice)) {
            LogFormat.format("Init Usb Connector", "setup failed, device has not been authorize");
            errCode = -104;
        } else {
            // All endpoint and interface fields are cleared first so values from an earlier device
            // cannot survive.
            bulkInEndpoint = null;
            bulkOutEndpoint = null;
            interruptInEndpoint = null;
            interruptOutEndpoint = null;

            bulkInInterface = null;
            bulkOutInterface = null;
            interruptInInterface = null;
            interruptOutInterface = null;
            /**
             * 初始化usb输入输出接口、待使用的端点(endpoint)
             */
            for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                UsbInterface usbInterface = usbDevice.getInterface(i);

                for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                    UsbEndpoint endPoint = usbInterface.getEndpoint(j);

                    // Type 2 with direction 128 is stored as bulk in and any other direction as
                    // bulk out; type 3 works the same way for interrupt. When several endpoints
                    // match, the last one scanned wins.
                    if (endPoint.getType() == 2) {
                        if (endPoint.getDirection() == 128) {
                            bulkInEndpoint = endPoint;
                            bulkInInterface = usbInterface;
                            LogFormat.format("Init Usb Connector", "The bulk in endpoint has been found");
                        } else {
                            bulkOutEndpoint = endPoint;
                            bulkOutInterface = usbInterface;
                            LogFormat.format("Init Usb Connector", "The bulk out endpoint has been found");
                        }
                    }

                    if (endPoint.getType() == 3) {
                        if (endPoint.getDirection() == 128) {
                            interruptInEndpoint = endPoint;
                            interruptInInterface = usbInterface;
                            LogFormat.format("Init Usb Connector", "The interrupt in endpoint has been found");
                        } else {
                            interruptOutEndpoint = endPoint;
                            interruptOutInterface = usbInterface;
                            LogFormat.format("Init Usb Connector", "The interrupt out endpoint has been found");
                        }
                    }
                }
            }

            // Only an in endpoint is required here, before the device is opened; connect2 checks
            // the out endpoints afterwards.
            if (bulkInEndpoint != null || interruptInEndpoint != null) {
                LogFormat.format("Init Usb Connector", "The required endpoint has been found");
            } else {
                LogFormat.format("Init Usb Connector", "setup failed, can not found usb input endpoint");
                errCode = -105;
                return errCode;
            }

            /**
             * 物理连接usb device
             */
            connection = usbManager.openDevice(usbDevice);

            if (connection != null) {
                // Each found interface is claimed with force true, which lets Android detach a
                // kernel driver; a failed claim returns -108, and setUsbDevice2 then releases the
                // claims and closes the connection.
                if (bulkOutInterface != null) {
                    if (!connection.claimInterface(bulkOutInterface, true)) {
                        LogFormat.format("Init Usb Connector", "setup failed, claim bulk out interface failed");
                        errCode = -108;
                        return errCode;
                    }
                }

                if (bulkInInterface != null) {
                    if (!connection.claimInterface(bulkInInterface, true)) {
                        LogFormat.format("Init Usb Connector", "setup failed, claim bulk in interface failed");
                        errCode = -108;
                        return errCode;
                    }
                }

                if (interruptOutInterface != null) {
                    if (!connection.claimInterface(interruptOutInterface, true)) {
                        LogFormat.format("Init Usb Connector", "setup failed, claim interrupt out interface failed");
                        errCode = -108;
                        return errCode;
                    }
                }

                if (interruptInInterface != null) {
                    if (!connection.claimInterface(interruptInInterface, true)) {
                        LogFormat.format("Init Usb Connector", "setup failed, claim interrupt in interface failed");
                        errCode = -108;
                        return errCode;
                    }
                }
            } else {
                // openDevice gave no connection, so -106 is returned with nothing claimed.
                LogFormat.format("Init Usb Connector", "setup failed, can not open the usb connection");
                errCode = -106;
                return errCode;
            }
        }

        return errCode;
    }

    public boolean hasBulkInEndpoint() {
        // Reflects the last setup; disconnect leaves the endpoint fields as they were.
        return bulkInEndpoint != null;
    }

    public static String endpointTypeName(int type) {
        String name;

        // Codes match the type arguments used for reads and writes: 0 for the control poller, 2
        // bulk, 3 interrupt; in this class the names appear in log text.
        switch (type) {
            case 0:
                name = "control";
                break;
            case 2:
                name = "bulk";
                break;
            case 3:
                name = "interrupt";
                break;
            default:
                name = "unspecified";
                break;
        }

        return name;
    }

    /**
     * Pass the received raw data to the status listeners.
     *
     * @param data
     * @param type
     */
    private void notifyRawData(byte[] data, int type) {
        // Runs on the listener thread inside onDataReceived, so a slow listener delays parsing of
        // the same frame.
        if (statusListeners == null) return;

        for (StateListener callback : statusListeners) {
            callback.onChunk(data, type);
        }
    }

    /**
     * Sends one GattResponse at a time: commandLock is held from take through the write and is
     * given up only inside await, where notifyNextCommand can reach it.
     */
    private class CommandWriterThread extends Thread {
        @Override
        public void run() {
            super.run();

            LogFormat.format("Running Tips", "start send usb command data...");

            // The loop ends on interrupt, through this flag check or the InterruptedException from
            // take or await.
            while (!isInterrupted()) {
                commandLock.lock();
                try {
                    GattResponse response = commandQueue.take();
                    if (response != null) {
                        // Opcode, length and buffer are filled in on this thread just before the
                        // write, so getBuffer returns the encoded packet.
                        response.setOpcode();
                        response.setLength();
                        response.allocateBuffer();

                        String tag = response.getClass().getSimpleName();
                        ResultCallback callback = response.getHandler();

                        if (selectedEndpointType == -1) {
                            /**
                             * 优先选择 bulk 端点
                             * 向设备写入数据
                             */
                            if (bulkOutEndpoint != null) {
                                writeToEndpoint(response, 2);
                            } else if (interruptOutEndpoint != null) {
                                writeToEndpoint(response, 3);
                            } else {
                                writeToControlEndpoint(response);
                            }
                        } else {
                            /**
                             * 根据配置,向端点写入数据
                             */
                            if (selectedEndpointType == 2) {
                                // With a fixed type, a missing endpoint means nothing is written,
                                // yet the thread still waits out the timeout below.
                                if (bulkOutEndpoint != null) {
                                    writeToEndpoint(response, 2);
                                }
                            } else if (selectedEndpointType == 3) {
                                if (interruptOutEndpoint != null) {
                                    writeToEndpoint(response, 3);
                                }
                            } else {
                                writeToControlEndpoint(response);
                            }
                        }
                        /**
                         * 等待命令完成事件
                         */
                        if (!commandCompletedCondition.await(5000L,
                                TimeUnit.MILLISECONDS)) {
                            // After 5 seconds without a matching completion, the handler's
                            // onSuccess is called and the loop moves on to the next queued
                            // command.
                            LogFormat.format(tag, "receive usb command completed event timeout");
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    LogFormat.format("Running Tips", "stop send usb command thread.");
                    break;
                } finally {
                    commandLock.unlock();
                }
            }
        }
    }

    /**
     * Same cycle as the command writer, guarded by attLock, but waits up to 30 seconds for a
     * handled reply.
     */
    private class AttWriterThread extends Thread {
        @Override
        public void run() {
            super.run();

            LogFormat.format("Running Tips", "start send att request data...");

            while (!isInterrupted()) {
                attLock.lock();
                try {
                    RequestPacket request = attQueue.take();
                    // The reply parsers can only match this request after its write completion
                    // sets currentAttRequest.
                    request.setOpcode();
                    request.setLength();
                    request.allocateBuffer();

                    String tag = request.getClass().getSimpleName();
                    ResultCallback callback = request.getHandler();

                    /**
                     * 同上
                     */
                    if (selectedEndpointType == -1) {
                        if (bulkOutEndpoint != null) {
                            writeToEndpoint(request, 2);
                        } else if (interruptOutEndpoint != null) {
                            writeToEndpoint(request, 3);
                        } else {
                            writeToControlEndpoint(request);
                        }
                    } else {
                        if (selectedEndpointType == 2) {
                            if (bulkOutEndpoint != null) {
                                writeToEndpoint(request, 2);
                            }
                        } else if (selectedEndpointType == 3) {
                            if (interruptOutEndpoint != null) {
                                writeToEndpoint(request, 3);
                            }
                        } else {
                            writeToControlEndpoint(request);
                        }
                    }

                    // On timeout the handler's onSuccess runs and every queued ATT request is
                    // discarded, so callers must send those again.
                    if (!attResponseCondition.await(30L,
                            TimeUnit.SECONDS)) {
                        LogFormat.format(tag, "receive server response timeout");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        clearAttQueue();
                    }
                } catch (InterruptedException e) {
                    LogFormat.format("Running Tips", "stop send att request thread.");
                    break;
                } finally {
                    attLock.unlock();
                }
            }
        }
    }

    private void clearAttQueue() {
        // Leaves the queue object in place, so the writer keeps taking from it.
        if (attQueue != null) {
            attQueue.clear();
        }
    }

    /**
     * write data to out endpoint
     *
     * @param data
     * @param type
     */
    private synchronized void writeToEndpoint(Object data, int type) {
        // Synchronized with the other write and receive methods, so only one write is set up at a
        // time. The call returns once the transfer is queued; its completion is reported later by
        // the endpoint listener.
        String epName = endpointTypeName(type);
        String tag = data.getClass().getSimpleName();
        LogFormat.format(tag, "write data to (" + epName + " out) ...");

        if (connection == null) {
            LogFormat.format(tag, "write data to (" + epName + " out) failed, connection has not been established");
            return;
        }

        // Any type other than 2 picks the interrupt out endpoint.
        UsbEndpoint endpoint = type == 2 ? bulkOutEndpoint : interruptOutEndpoint;
        byte[] array;

        if (data instanceof RequestPacket) {
            array = ((RequestPacket) data).getBuffer();
        } else if (data instanceof GattResponse) {
            array = ((GattResponse) data).getBuffer();
        } else {
            // Any other object must be a RequestData, or the cast fails.
            array = ((RequestData) data).getData();
        }
        // 255是最大包长
        byte[] buffer = new byte[255];
        // The whole zero-padded 255-byte buffer is queued, and a packet over 255 bytes makes
        // arraycopy throw. Example: a 12-byte packet goes out as 12 bytes followed by 243 zeros.
        System.arraycopy(array, 0, buffer, 0, array.length);

        ByteBuffer bb = ByteBuffer.wrap(buffer);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        ReflectUsbRequest request = new ReflectUsbRequest();
        // The client data carries the packet so the listener can tell which packet a completed
        // request belongs to and call its handler.
        request.setClientData(data);
        request.initialize(connection, endpoint);

        boolean success;
        // From API 26 the buffer's remaining bytes set the length; older releases need the length
        // passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            success = request.queue(bb);
        } else {
            success = request.queue(bb, buffer.length);
        }

        if (success) {
            return;
        }

        // Only a failed queue is reported here: -113 to a packet handler, -115 to a RequestData
        // command handler.
        if (data instanceof RequestPacket) {
            ResultCallback callback = ((RequestPacket) data).getHandler();
            if (callback != null) {
                callback.onError(-113);
            }
        } else if (data instanceof GattResponse) {
            ResultCallback callback = ((GattResponse) data).getHandler();
            if (callback != null) {
                callback.onError(-113);
            }
        } else {
            CommandCallback callback = ((RequestData) data).getCommandHandler();
            if (callback != null) {
                callback.onStatus(-115);
            }
        }
        LogFormat.format(tag, "write data to (" + epName + " out) failed, queue failed");
    }

    /**
     * Sends the same zero-padded 255-byte frame in one blocking control transfer with a 1 ms
     * timeout, so unlike writeToEndpoint its outcome is known when the call returns.
     */
    private synchronized void writeToControlEndpoint(Object data) {
        String tag = data.getClass().getSimpleName();
        LogFormat.format(tag, "write data to (control endpoint) ...");

        if (connection == null) {
            LogFormat.format(tag, "write data to (control endpoint) failed, connection has not been established");
            return;
        }

        int transferred = 0;
        byte[] array;

        if (data instanceof RequestPacket) {
            array = ((RequestPacket) data).getBuffer();
        } else if (data instanceof GattResponse) {
            array = ((GattResponse) data).getBuffer();
        } else {
            array = ((RequestData) data).getData();
        }

        byte[] buffer = new byte[255];
        System.arraycopy(array, 0, buffer, 0, array.length);
        LogFormat.format(tag, "write data (control endpoint, len = " + buffer.length + ") hex string: "
                + HexUtils.toHexString(buffer));

        transferred = connection.controlTransfer(
                192,
                0x01/*BT_BULK_REQUEST*/,
                0/*BT_BULK_VALUE*/,
                0/*BT_BULK_INDEX*/,
                buffer,
                buffer.length,
                1);

        if (transferred < 0) {
            LogFormat.format(tag, "write data to (control endpoint) failed, controlTransfer() failed");
        } else {
            LogFormat.format(tag, "write data to (control endpoint) success");
            if (data instanceof RequestPacket) {
                // The current request or command is recorded only after a successful transfer, as
                // the endpoint listener does for bulk and interrupt writes.
                currentAttRequest = ((RequestPacket) data);
            } else if (data instanceof GattResponse) {
                currentCommand = ((GattResponse) data);
            }
        }

        // Handlers learn the outcome here: -109 on failure, otherwise onTimeout for packets and
        // onComplete for RequestData, the same calls the listener makes after an endpoint write.
        if (data instanceof RequestPacket) {
            ResultCallback callback = ((RequestPacket) data).getHandler();
            if (callback != null) {
                if (transferred < 0) {
                    callback.onError(-109);
                } else {
                    callback.onTimeout();
                }
            }
        } else if (data instanceof GattResponse) {
            ResultCallback callback = ((GattResponse) data).getHandler();
            if (callback != null) {
                if (transferred < 0) {
                    callback.onError(-109);
                } else {
                    callback.onTimeout();
                }
            }
        } else {
            CommandCallback callback = ((RequestData) data).getCommandHandler();
            if (callback != null) {
                if (transferred < 0) {
                    callback.onStatus(-109);
                } else {
                    callback.onComplete();
                }
            }
        }
    }

    /**
     * One loop waits for any completed request on the connection, both its own in reads and the
     * out writes queued by writeToEndpoint, since requestWait returns whichever finishes.
     */
    private class EndpointListenerThread extends Thread {

        private UsbEndpoint endpoint;
        private String epName;

        private EndpointListenerThread(int type) {
            epName = endpointTypeName(type);

            // Type 2 listens on bulk in; any other type listens on interrupt in.
            if (type == 2) {
                endpoint = bulkInEndpoint;
            } else {
                endpoint = interruptInEndpoint;
            }
        }

        @Override
        public void run() {
            super.run();

            LogFormat.format("Running Tips", "start listening for " + epName + " in endpoint data...");

            ReflectUsbRequest request = null;
            while (endpointRunning) {
                // A fresh in request with its own 255-byte buffer is queued only when no read is
                // still pending, so a write completion does not add another one.
                if (request == null) {
                    request = new ReflectUsbRequest();

                    ByteBuffer buffer = ByteBuffer.allocate(255);
                    // The buffer is set as client data so the read's bytes can be fetched from the
                    // completed request.
                    request.initialize(connection, endpoint);
                    // 初始化buffer，为了是在判断结果时，buffer的client data不为空，可以回调
                    request.setClientData(buffer);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        request.queue(buffer);
                    } else {
                        request.queue(buffer, buffer.capacity());
                    }
                }

                UsbRequest result = null;
                try {
                    // requestWait blocks with no timeout; an exception is logged and treated as no
                    // result.
                    result = connection.requestWait();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (result != null) {
                    Object clientData = result.getClientData();
                    UsbEndpoint endpoint = result.getEndpoint();

                    // handle data sending event
                    if (endpoint == bulkOutEndpoint || endpoint == interruptOutEndpoint) {
                        String type = endpoint == bulkOutEndpoint ? "bulk" : "interrupt";

                        byte[] data;
                        if (clientData instanceof RequestPacket) {
                            RequestPacket requestPacket = (RequestPacket) clientData;
                            data = requestPacket.getBuffer();
                            currentAttRequest = requestPacket;
                        } else if (clientData instanceof GattResponse) {
                            GattResponse response = (GattResponse) clientData;
                            data = response.getBuffer();
                            currentCommand = response;
                        } else {
                            data = ((RequestData) clientData).getData();
                        }

                        String tag = clientData.getClass().getSimpleName();
                        String str = HexUtils.toHexString(data);
                        LogFormat.format(tag, "write data (" + type + " out, len = " + data.length + ") hex string: "
                                + str);
                        LogFormat.format(tag, "write data to (" + type + " out) success");

                        // A finished write calls the packet handler's onTimeout, or onComplete for
                        // RequestData, the same calls writeToControlEndpoint makes after a
                        // successful transfer.
                        if (clientData instanceof RequestPacket) {
                            ResultCallback callback = ((RequestPacket) clientData).getHandler();
                            if (callback != null) {
                                callback.onTimeout();
                            }
                        } else if (clientData instanceof GattResponse) {
                            ResultCallback callback = ((GattResponse) clientData).getHandler();
                            if (callback != null) {
                                callback.onTimeout();
                            }
                        } else {
                            CommandCallback callback = ((RequestData) clientData).getCommandHandler();
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    }
                    // handle data received event
                    else if (endpoint == bulkInEndpoint || endpoint == interruptInEndpoint) {
                        // The read buffer goes over whole through array(), so onDataReceived gets
                        // all 255 bytes and relies on the length byte to find the frame end.
                        ByteBuffer buffer1 = (ByteBuffer) clientData;
                        byte[] buff = buffer1.array();

                        if (endpoint == bulkInEndpoint) {
                            //receiver data
                            onDataReceived(buff, 2);
                        } else {
                            //receiver data
                            onDataReceived(buff, 3);
                        }
                        request = null;
                    }

                    // Frees the completed request; a new one is created on the next pass after an
                    // in completion.
                    result.close();
                } else {
                    // On an error result the loop waits again; a read still queued is not replaced
                    // because request stays set.
                    LogFormat.format("Running Tips", "listen " + epName
                            + "in thread receive a error result");
                }
            }
            LogFormat.format("Running Tips", "stop listening " + epName + " in thread");
        }
    }

    /**
     * Polls the device by control transfer; connect2 starts it only when interrupt in is the sole
     * in endpoint.
     */
    private class ControlListenerThread extends Thread {

        public void run() {
            super.run();

            LogFormat.format("Running Tips", "start listening for control endpoint data...");

            while (controlRunning) {
                byte[] buffer = new byte[255];
                int transferred = 0;
                try {
                    // Each poll reads up to 255 bytes with a 1 ms timeout; a positive count is
                    // trimmed to that size before parsing, so control frames reach listeners
                    // without padding.
                    transferred = connection.controlTransfer(
                            192,
                            0x01/*BT_BULK_REQUEST*/,
                            0/*BT_BULK_VALUE*/,
                            0/*BT_BULK_INDEX*/,
                            buffer,
                            buffer.length,
                            1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (transferred > 0) {
                    byte[] data = new byte[transferred];
                    System.arraycopy(buffer, 0, data, 0, data.length);
                    onDataReceived(data, 0);
                } else {
                    LogFormat.format("Running Tips", "receive data on control endpoint failed, " + transferred);
                    // A failed or empty poll retries at once, without the 20 ms pause.
                    continue;
                }

                try {
                    // After data, a 20 ms pause spaces the polls; an interrupt here is only
                    // logged, and the loop ends only when controlRunning is cleared.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogFormat.format("Running Tips", "stop listening control endpoint thread");
        }
    }

    /**
     * Builds one WriteRequest and writes it with the same endpoint choice as the writer threads,
     * without waiting for any reply.
     */
    private class SendTask implements Runnable {

        private WriteRequest request;

        SendTask(WriteRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            // The packet is built on the pool thread right before the write, not when
            // sendWriteCommand is called.
            request.buildPacket();
            if (selectedEndpointType == -1) {
                /**
                 * 优先选择 bulk 端点
                 * 向设备写入数据
                 */
                if (bulkOutEndpoint != null) {
                    writeToEndpoint(request, 2);
                } else if (interruptOutEndpoint != null) {
                    writeToEndpoint(request, 3);
                } else {
                    writeToControlEndpoint(request);
                }
            } else {
                if (selectedEndpointType == 2) {
                    if (bulkOutEndpoint != null) {
                        writeToEndpoint(request, 2);
                    }
                } else if (selectedEndpointType == 3) {
                    if (interruptOutEndpoint != null) {
                        writeToEndpoint(request, 3);
                    }
                } else {
                    writeToControlEndpoint(request);
                }
            }
        }
    }

}
