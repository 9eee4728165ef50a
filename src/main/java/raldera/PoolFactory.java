/*
 * Function0 that creates a new pool from a PoolConfig built with 0 on every invocation.
 */
package raldera;

import app.functional.Function0;
import pool.PoolConfig;
import pool.Pools;

public final class PoolFactory implements Function0 {

    @Override
    public final Object invoke() {
        return Pools.create(new PoolConfig(0));
    }
}
