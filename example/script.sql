\set ON_ERROR_STOP on
-- a Vertica script
WITH recent AS (SELECT id, amount FROM sales.orders WHERE created > :since)
SELECT c.name, sum(r.amount) AS total,
       rank() OVER (PARTITION BY c.region ORDER BY sum(r.amount) DESC) rnk
FROM customers c
  LEFT JOIN recent r ON r.id = c.id
GROUP BY c.name, c.region
HAVING sum(r.amount) > 100
ORDER BY total DESC
LIMIT 10;

INSERT INTO sales.orders (id, amount) VALUES (1, 10.5), (2, ?);
UPDATE sales.orders o SET amount = o.amount * 2 WHERE o.id::int = 1;
DELETE FROM sales.orders WHERE amount IS NULL;
SELECT listagg(name USING PARAMETERS max_length = 100) WITHIN GROUP (ORDER BY name) FROM customers;
COPY sales.orders (id, amount) FROM STDIN DELIMITER ',';
3,30
4,40
\.
SELECT 'multi'
       'line', CASE WHEN 1 < 2 THEN 'yes' ELSE 'no' END;
CREATE TABLE sales.orders (id IDENTITY(1, 1) PRIMARY KEY, amount numeric(10, 2) DEFAULT 0 NOT NULL,
                           customer int REFERENCES customers (id));
CREATE PROJECTION sales.orders_p (id, amount) AS SELECT id, amount FROM sales.orders ORDER BY id
  SEGMENTED BY hash(id) ALL NODES;
CREATE FUNCTION twice(x INT) RETURN INT AS BEGIN RETURN x * 2; END;
CREATE RESOURCE POOL reports MEMORYSIZE '1G';
SAVEPOINT before_load;
