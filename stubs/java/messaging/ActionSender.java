/* Stand-in for the video engine's message sender: messages obtained here go to its worker's handler. */
package messaging;

import android.os.Handler;
import android.os.Message;

public final class ActionSender {
    public final Handler handler;

    public ActionSender(Handler handler) {
        this.handler = handler;
    }

    public ActionResult obtainMessage(int what, Object obj) {
        return new ActionResult(handler.obtainMessage(what, obj));
    }

    public static final class ActionResult {
        public final Message message;

        ActionResult(Message message) {
            this.message = message;
        }

        public void send() {
            message.sendToTarget();
        }
    }
}
