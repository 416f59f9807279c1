/*
 * Value object pairing an int connection type with a connected flag; two instances are equal
 * exactly when both fields match.
 */
package app.state;

public final class ConnectionModel {
    public int type;
    public boolean connected;

    public ConnectionModel(int type, boolean connected) {
        this.type = type;
        this.connected = connected;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConnectionModel) {
                ConnectionModel otherModel = (ConnectionModel) other;
                if (this.type == otherModel.type) {
                    if (this.connected == otherModel.connected) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is type * 31 plus 1 when connected, so type 1 connected gives 32 and type 1
        // disconnected gives 31, consistent with equals.
        int iType = this.type * 31;
        int iIsConnected = this.connected ? 1 : 0;
        return iIsConnected + iType;
    }


    @Override
    public String toString() {
        // Prints, for example, ConnectionModel(type=1, isConnected=true), with the label
        // isConnected rather than the field name.
        StringBuilder builder = new StringBuilder("ConnectionModel(type=");
        builder.append(this.type);
        builder.append(", isConnected=");
        builder.append(this.connected);
        builder.append(")");
        return builder.toString();
    }

}
